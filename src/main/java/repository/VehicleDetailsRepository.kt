package repository

/**
 * Repository type VehicleDetailSelectionViewModel depends on, for the vehicle makes, models and
 * build years (vehicle_make_model_get). It declares no members: the calls use the API and
 * preferences its implementation holds (see app.productservices.rpcSession).
 */
interface VehicleDetailsRepository
