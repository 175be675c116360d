/*
 * Holds one vehicle offered by a dealership, decoded by Gson from the JSON keys named in the
 * annotations.
 */
package com.syleno.enduser.network.apimodel.oem

import com.google.gson.annotations.SerializedName

/**
 * Both flags come from JSON booleans; year stays a string.
 */
data class DealershipVehicleRes(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("dealership_id")
    val dealershipId: Int,
    @SerializedName("dealership_vehicle_id")
    val dealershipVehicleId: Int,
    @SerializedName("is_available")
    val isAvailable: Boolean,
    @SerializedName("is_test_drivable")
    val isTestDrivable: Boolean,
    @SerializedName("model")
    val model: String,
    @SerializedName("year")
    val year: String
)
