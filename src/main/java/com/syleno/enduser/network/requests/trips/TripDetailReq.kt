package com.syleno.enduser.network.requests.trips

import sg.b_2

/**
 * Same fields and keys as TripListReq; every value may be null.
 */
data class TripDetailReq(
    @b_2("vehicleId")
    val vehicleId: Int?,
    @b_2("endTs")
    val endTs: String?,
    @b_2("startTs")
    val startTs: String?
)
