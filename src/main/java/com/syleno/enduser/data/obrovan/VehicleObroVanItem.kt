/*
 * Pairs a vehicle ID with that vehicle's terminal and camera details.
 */
package com.syleno.enduser.data.obrovan

data class VehicleObroVanItem (
    val vehicleId: String,
    val vehicleInfo : VehiclesCameraList
)
