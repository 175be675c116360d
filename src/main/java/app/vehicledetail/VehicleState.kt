package app.vehicledetail

/**
 * The confirm-click host the vehicle-detail page's binding holds; it is the
 * VehicleDetailSelectionFragment itself.
 */
interface VehicleState
