/*
 * Gson model for one day's entry: its CO2, day label and fuel used, read from snake_case keys.
 */
package com.syleno.enduser.network.apimodel.esg

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("co2")
    val co2: Double,
    @SerializedName("day")
    val day: String,
    @SerializedName("fuel_used")
    val fuelUsed: Double
)
