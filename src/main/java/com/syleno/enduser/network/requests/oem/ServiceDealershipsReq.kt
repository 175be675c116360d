/*
 * Holds a latitude and longitude pair as strings plus a required integer appType; only countryCode
 * defaults to null and may be omitted.
 */
package com.syleno.enduser.network.requests.oem

import com.google.gson.annotations.SerializedName

data class ServiceDealershipsReq(
    @SerializedName("myLatitude")
    val myLatitude: String,

    @SerializedName("myLongitude")
    val myLongitude: String,

    @SerializedName("appType")
    val appType: Int,

    @SerializedName("countryCode")
    val countryCode: String? = null
)
