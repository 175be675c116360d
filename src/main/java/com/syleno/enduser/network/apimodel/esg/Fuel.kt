package com.syleno.enduser.network.apimodel.esg

import sg.b_2

/**
 * Same shape as Co2; both values use the unit in Units.fuel.
 */
data class Fuel(
    @b_2("average")
    val average: Double,
    @b_2("total")
    val total: Double
)
