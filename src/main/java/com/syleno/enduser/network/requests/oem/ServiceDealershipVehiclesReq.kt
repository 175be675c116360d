package com.syleno.enduser.network.requests.oem

import sg.b_2

/**
 * countryCode defaults to null, so this can be built from the dealership ID alone.
 */
data class ServiceDealershipVehiclesReq(
    @b_2("dealershipID")
    val dealershipID: Int,
    @b_2("countryCode")
    val countryCode: String? = null
)
