package com.syleno.enduser.network.apimodel.esg

import sg.b_2

/**
 * Unit labels for co2 and fuel, shared by the daily entries and the totals.
 */
data class Units(
    @b_2("co2")
    val co2: String,
    @b_2("fuel")
    val fuel: String
)
