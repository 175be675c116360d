package network

/** A list's load state row under the name the trips day view uses (errors.ErrorStatus). */
typealias NetworkState = errors.ErrorStatus
