/*
 * Vehicle registration, terminal and hardware details with its camera records and a separate
 * string list of active cameras; status and description may be null, and only the description can
 * be reassigned.
 */
package com.syleno.enduser.data.obrovan

data class VehiclesCameraList(
    val registration:String,
    val terminal_serial: String,
    val terminal_state: String,
    val hardware_type: String,
    val status: String?,
    var client_vehicle_description: String?,
    val cameras: List<CameraListItems>,
    val active_cameras: List<String>
)
