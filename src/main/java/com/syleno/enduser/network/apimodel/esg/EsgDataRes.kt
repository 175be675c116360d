package com.syleno.enduser.network.apimodel.esg

import sg.b_2

/**
 * These annotation keys are capitalised, unlike the lower-case keys in the nested classes.
 */
data class EsgDataRes(
    @b_2("Data")
    val `data`: List<Data>,
    @b_2("Totals")
    val totals: Totals,
    @b_2("Trees")
    val trees: Int,
    @b_2("Units")
    val units: Units
)
