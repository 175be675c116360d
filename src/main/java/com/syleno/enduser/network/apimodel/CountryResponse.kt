/*
 * Holds one country's server URLs, language, map tiles and unit settings, read by Gson from the
 * JSON keys named in each SerializedName.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class CountryResponse(

    @SerializedName("name") val name: String,
    @SerializedName("endpoint") val endpoint: String,
    @SerializedName("fullURL") val fullUrl: String,
    @SerializedName("appsURL") val appsUrl: String,
    @SerializedName("language_api_code") val languageApiCode: String? = "en",
    @SerializedName("country_code") val country_code : String? = "",
    @SerializedName("commsURL") val commsUrl: String?,
    @SerializedName("fleetWebUrl") val fleetWebUrl: String?,
    @SerializedName("isCoordinate") val isCoordinate: Boolean,
    @SerializedName("tiles") val tiles: String,
    @SerializedName("useMetric") val useMetric: Boolean
)
