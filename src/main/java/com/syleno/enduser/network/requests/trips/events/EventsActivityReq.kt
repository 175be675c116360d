package com.syleno.enduser.network.requests.trips.events

import sg.b_2

/**
 * Key is spelled "vehicleID", unlike other requests; lastDate defaults to null when omitted.
 */
data class EventsActivityReq(
    @b_2("vehicleID")
    val vehicleId: Int?,
    @b_2("phoneNowDate")
    val phoneNowDate: String?,
    @b_2("lastDate")
    val lastDate: String? = null
)
