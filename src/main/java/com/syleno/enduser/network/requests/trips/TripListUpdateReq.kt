/*
 * Wraps a batch of trip updates under the single JSON key trip_updates.
 */
package com.syleno.enduser.network.requests.trips

import com.google.gson.annotations.SerializedName

data class TripListUpdateReq(
    @SerializedName("trip_updates")
    val tripUpdateReqs: List<TripUpdateReq>?
)
