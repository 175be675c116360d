/*
 * Holds one service center decoded by Gson, sharing DealerShipRes's address, contact, coordinate
 * and distance keys but with its own id and name keys.
 */
package com.syleno.enduser.network.apimodel.oem

import com.google.gson.annotations.SerializedName

/**
 * Each key must match the JSON exactly, including the camelCase distance key.
 */
data class ServiceCenterRes(
    @SerializedName("address")
    val address: String,
    @SerializedName("created_ts")
    val createdTs: String,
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
    val phone: String,
    @SerializedName("service_center_id")
    val serviceCenterId: Int,
    @SerializedName("service_center_name")
    val serviceCenterName: String
)
