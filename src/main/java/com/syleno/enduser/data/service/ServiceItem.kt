package com.syleno.enduser.data.service

/**
 * redirectUrl defaults to an empty string rather than null, and show is mutable.
 */
data class ServiceItem(
    val titleResId: Int,
    val iconResId: Int,
    val key: String,
    var show: Boolean = true,
    val alpha: Boolean? = false,
    val iconResIdAlpha: Int? = null,
    val redirectUrl: String? = ""
)
