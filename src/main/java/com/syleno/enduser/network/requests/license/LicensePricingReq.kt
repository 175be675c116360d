/*
 * Four required strings keyed for Gson; tare is text here, unlike the nullable Int in the basket
 * request.
 */
package com.syleno.enduser.network.requests.license

import com.google.gson.annotations.SerializedName

data class LicensePricingReq(
    @SerializedName("registration") val registration: String,
    @SerializedName("tare") val tare: String,
    @SerializedName("vehicleTypeID") val vehicleTypeID: String,
    @SerializedName("expiryDate") val expiryDate: String
)
