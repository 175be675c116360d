/*
 * Gson-mapped start and end date strings, plus a vehicle id that defaults to null.
 */
package com.syleno.enduser.network.requests.esg

import com.google.gson.annotations.SerializedName

data class EsgDataReq(
    @SerializedName("endDate") val endDate: String,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("vehicleId") val vehicleId: Int? = null
)
