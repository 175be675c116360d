/*
 * Groups the CO2 and fuel summaries that sit under the response's Totals key.
 */
package com.syleno.enduser.network.apimodel.esg

import com.google.gson.annotations.SerializedName

data class Totals(
    @SerializedName("co2")
    val co2: Co2,
    @SerializedName("fuel")
    val fuel: Fuel
)
