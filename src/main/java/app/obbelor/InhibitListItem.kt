package app.obbelor

/**
 * A row of the start-prevention list: a section header (HeaderItem) or a vehicle's status
 * (VehicleStatusItem).
 */
abstract class InhibitListItem
