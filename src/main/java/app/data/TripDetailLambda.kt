package app.data

import app.map.marker.DisplayHelpers
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.trips.TripDetailReq

/**
 * Fetches trip statistics (`vehicle_trip_stats_fetch`) for the given vehicle and date,
 * sending the session's stored cookies with the request.
 */
class TripDetailLambda(
    private val owner: TripPolylineMapper,
    private val id: Int?,
    private val vin: String?,
    private val date: String?,
) {
    /**
     * id, vin and date may be null. They go unchanged into a single-element request list.
     */
    suspend operator fun invoke(): Any = owner.api.getTripDetail(
        BaseReq(listOf(TripDetailReq(id, vin, date)), method = "vehicle_trip_stats_fetch"),
        DisplayHelpers.getStoredCookies(owner.session),
    )
}
