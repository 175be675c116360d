package com.syleno.enduser.network.requests.trips

import sg.b_2

/**
 * Key is "trip_updates", not the property name; the list may be null.
 */
data class TripListUpdateReq(
    @b_2("trip_updates")
    val tripUpdateReqs: List<TripUpdateReq>?
)
