package com.syleno.enduser.data.service

/**
 * buyAndSellUrl defaults to an empty string rather than null, and show is mutable.
 */
data class ServiceItem(
    val title: Int,
    val iconDrawableId: Int,
    val serviceType: String,
    var show: Boolean = true,
    val iconAlpha: Boolean? = false,
    val iconDisabledDrawableId: Int? = null,
    val buyAndSellUrl: String? = ""
)
