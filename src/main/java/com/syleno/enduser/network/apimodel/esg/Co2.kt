/*
 * Gson model pairing an average and a total CO2 figure.
 */
package com.syleno.enduser.network.apimodel.esg

import com.google.gson.annotations.SerializedName

data class Co2(
    @SerializedName("average")
    val average: Double,
    @SerializedName("total")
    val total: Double
)
