/*
 * Top-level Gson model for the ESG response, holding per-day entries, the combined totals, a tree
 * count and unit labels, all read from capitalised JSON keys.
 */
package com.syleno.enduser.network.apimodel.esg

import com.google.gson.annotations.SerializedName

data class EsgDataRes(
    @SerializedName("Data")
    val `data`: List<Data>,
    @SerializedName("Totals")
    val totals: Totals,
    @SerializedName("Trees")
    val trees: Int,
    @SerializedName("Units")
    val units: Units
)
