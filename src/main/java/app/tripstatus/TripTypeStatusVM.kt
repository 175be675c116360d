package app.tripstatus

/**
 * The status rows' type under the name the adapter code uses; TripTypeStatusState is the class.
 */
typealias TripTypeStatusVM = TripTypeStatusState
