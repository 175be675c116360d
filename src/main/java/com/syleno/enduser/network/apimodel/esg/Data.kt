package com.syleno.enduser.network.apimodel.esg

import sg.b_2

/**
 * One entry of EsgDataRes.data; day stays a String and is never parsed here.
 */
data class Data(
    @b_2("co2")
    val co2: Double,
    @b_2("day")
    val day: String,
    @b_2("fuel_used")
    val fuelUsed: Double
)
