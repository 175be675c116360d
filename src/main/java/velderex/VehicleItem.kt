package velderex

/** A picker row (a vehicle and whether it is selected) under the name the screens use. */
typealias VehicleItem = VehicleVM
