/*
 * Turns each trip into an update request and wraps them all in one TripListUpdateReq under
 * vehicle_trip_update_save. It then sends them with the stored cookies through api.updateTrips.
 */
package app.data

import app.map.marker.getStoredCookies
import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.trips.TripListUpdateReq
import com.syleno.enduser.network.requests.trips.TripUpdateReq

suspend fun TripPolylineMapper.saveTripUpdatesSuspend(trips: List<Trip>) = run {
    val updates = trips.map {
        // A missing start or end time becomes an empty string, and a null status id stays null.
        TripUpdateReq(
            notes = it.notes,
            typeDesc = it.typeDescription,
            status = it.status.id?.toString(),
            endTime = it.endTime ?: "",
            startTime = it.startTime ?: "",
            tripId = it.vehicleId.toString()
        )
    }

    // An empty trips list still sends one wrapper holding no updates.
    val req = listOf(TripListUpdateReq(updates))
    val post = BaseReq(data = req, action = "vehicle_trip_update_save")
    val cookies = store.getStoredCookies()
    api.updateTrips(post, cookies)
}
