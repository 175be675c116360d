package com.syleno.enduser.network.requests.oem

import sg.b_2

/**
 * Unlike ServiceCentersReq, appType must be given here; only countryCode may be left out.
 */
data class ServiceDealershipsReq(
    @b_2("myLatitude")
    val myLatitude: String,

    @b_2("myLongitude")
    val myLongitude: String,

    @b_2("appType")
    val appType: Int,

    @b_2("countryCode")
    val countryCode: String? = null
)
