/*
 * Holds a logbook download request's parameters as nullable strings that Gson writes under
 * snake_case JSON keys.
 */
package com.syleno.enduser.network.requests.logbook

import com.google.gson.annotations.SerializedName

data class DownloadLogbookReq(
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("format") val format: String?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("vehicle") val vehicle: String?
)
