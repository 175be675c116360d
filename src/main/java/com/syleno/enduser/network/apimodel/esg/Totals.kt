package com.syleno.enduser.network.apimodel.esg

import sg.b_2

/**
 * Both fields are non-null with no defaults, so a Totals always carries co2 and fuel.
 */
data class Totals(
    @b_2("co2")
    val co2: Co2,
    @b_2("fuel")
    val fuel: Fuel
)
