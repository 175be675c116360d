package com.syleno.enduser.network.apimodel.esg

import sg.b_2

/**
 * Holds the totals' CO2 figures; their unit is Units.co2, read from EsgDataRes.units.
 */
data class Co2(
    @b_2("average")
    val average: Double,
    @b_2("total")
    val total: Double
)
