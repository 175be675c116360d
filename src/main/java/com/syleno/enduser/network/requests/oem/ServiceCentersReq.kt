/*
 * Holds a latitude and longitude pair as strings, which Gson writes as JSON strings rather than
 * numbers.
 */
package com.syleno.enduser.network.requests.oem

import com.google.gson.annotations.SerializedName

data class ServiceCentersReq(
    @SerializedName("myLatitude")
    val myLatitude: String,

    @SerializedName("myLongitude")
    val myLongitude: String
)
