/*
 * Gson request body for vehicle events, sent under the key vehicleID with a capital D.
 */
package com.syleno.enduser.network.requests.trips.events

import com.google.gson.annotations.SerializedName

/**
 * lastDate defaults to null, so callers may omit it.
 */
data class EventsActivityReq(
    @SerializedName("vehicleID")
    val vehicleId: Int?,
    @SerializedName("phoneNowDate")
    val phoneNowDate: String?,
    @SerializedName("lastDate")
    val lastDate: String? = null
)
