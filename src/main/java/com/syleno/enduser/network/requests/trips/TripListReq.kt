package com.syleno.enduser.network.requests.trips

import sg.b_2

/**
 * Keys are camelCase, unlike TripUpdateReq; timestamps are passed as strings.
 */
data class TripListReq(
    @b_2("vehicleId")
    val vehicleId: Int?,
    @b_2("endTs")
    val endTs: String?,
    @b_2("startTs")
    val startTs: String?
)
