/*
 * Gson request body naming one vehicle and the start and end timestamps of a trip.
 */
package com.syleno.enduser.network.requests.trips

import com.google.gson.annotations.SerializedName

data class TripDetailReq(
    @SerializedName("vehicleId")
    val vehicleId: Int?,
    @SerializedName("endTs")
    val endTs: String?,
    @SerializedName("startTs")
    val startTs: String?
)
