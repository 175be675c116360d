/*
 * Requests one vehicle's timeline between two times. It sends a single TripListReq under the
 * ct_fleet_get_vehicle_timeline action with the stored cookies and returns the result of
 * api.getTripList.
 */
package app.data

import app.map.marker.getStoredCookies
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.trips.TripListReq
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

suspend fun TripPolylineMapper.fetchVehicleTimelineSuspend(vehicleId: Int?, ftime: LocalDateTime, ttime: LocalDateTime) = run {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val fromDate = ftime.format(formatter)
    val toDate = ttime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    // The vehicleId may be null and is passed on as is. Both bounds are formatted alike, to whole
    // seconds with a space between date and time.
    val req = listOf(TripListReq(vehicleId, fromDate = fromDate, toDate = toDate))
    val post = BaseReq(data = req, action = "ct_fleet_get_vehicle_timeline")
    val cookies = store.getStoredCookies()
    api.getTripList(post, cookies)
}
