package app.data

/**
 * Repository type that the view models depend on, for the vehicle cameras (get_vehicles_camera_list, turn_camera_streaming_on). It declares no members:
 * the screens' calls use the API and preferences its implementation holds (see app.productservices.rpcSession).
 */
interface CameraRepository
