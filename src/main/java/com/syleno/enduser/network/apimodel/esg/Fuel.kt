/*
 * Gson model holding average and total fuel figures, the same shape as Co2.
 */
package com.syleno.enduser.network.apimodel.esg

import com.google.gson.annotations.SerializedName

data class Fuel(
    @SerializedName("average")
    val average: Double,
    @SerializedName("total")
    val total: Double
)
