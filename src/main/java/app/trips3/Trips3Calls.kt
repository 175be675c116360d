package app.trips3

/** The trips list's name for a trip card's click kind (CARD: replay, CHANGE_STATUS: its type). */
typealias TripsListViewAdapterClickAction = CardAction
