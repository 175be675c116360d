package app.obrovan

/**
 * A row of the camera-vehicle list: a section header (HeaderItem) or a vehicle (VehicleItem).
 */
abstract class ObroVanItem
