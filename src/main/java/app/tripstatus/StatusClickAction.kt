package app.tripstatus

/** The click actions of a trip-type (status) row: the row itself. */
enum class StatusClickAction {
    CARD
}
