package app.obbelor

/**
 * A row of the start-prevention list: a section header (HeaderItem) or a vehicle's status
 * (VehicleStatusItem).
 */
abstract class DismissListener

/** The same row type, under the name the list adapter uses. */
typealias InhibitListItem = DismissListener
