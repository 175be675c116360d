/*
 * Collects address fields, contact details, vehicle details, a total and an expiration into one
 * Gson-mapped object, with each JSON key equal to its property name.
 */
package com.syleno.enduser.network.requests.license

import com.google.gson.annotations.SerializedName

/**
 * Registration, tare and vehicleTypeID are the only nullable properties; totalAmount is a String
 * while expirationDate is a Long.
 */
data class LicenseAddBasketReq(
    @SerializedName("address") val address: String,
    @SerializedName("city") val city: String,
    @SerializedName("complexOrBuilding") val complexOrBuilding: String,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("postalCode") val postalCode: String,
    @SerializedName("province") val province: String,
    @SerializedName("suburb") val suburb: String,
    @SerializedName("registration") val registration: String?,
    @SerializedName("tare") val tare: Int?,
    @SerializedName("vehicleTypeID") val vehicleTypeID: String?,
    @SerializedName("totalAmount") val totalAmount: String,
    @SerializedName("expirationDate") val expirationDate: Long,
    @SerializedName("email") val email: String
)
