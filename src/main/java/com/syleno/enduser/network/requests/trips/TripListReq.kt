/*
 * Gson request body asking for one vehicle's trips between startTs and endTs.
 */
package com.syleno.enduser.network.requests.trips

import com.google.gson.annotations.SerializedName

data class TripListReq(
    @SerializedName("vehicleId")
    val vehicleId: Int?,
    @SerializedName("endTs")
    val endTs: String?,
    @SerializedName("startTs")
    val startTs: String?
)
