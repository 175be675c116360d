/*
 * Holds one dealership record read by Gson from JSON, each property bound to the key in its
 * annotation, not its Kotlin name.
 */
package com.syleno.enduser.network.apimodel.oem

import com.google.gson.annotations.SerializedName

/**
 * Latitude, longitude and distance are strings, needing parsing before any arithmetic.
 */
data class DealerShipRes(

    @SerializedName("address")
    val address: String,
    @SerializedName("created_ts")
    val createdTs: String,
    @SerializedName("dealership_name")
    val dealershipName: String,
    @SerializedName("dealerships_id")
    val dealershipsId: Int,
    @SerializedName("distanceToYourPosition")
    val distanceToYourPosition: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("oem_id")
    val oemId: Int,
    @SerializedName("phone")
    val phone: String
)
