package app.fleet.ui2

/** The kind of tap on a vehicle search row (the card itself). */
typealias VehicleSearchAdapterClickAction = ItemStyle
