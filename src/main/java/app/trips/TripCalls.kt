package app.trips

import app.data.DataListener
import app.data.TripPolylineMapper
import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.data.trips.TripStatus
import com.syleno.enduser.data.trips.cookieHeader
import com.syleno.enduser.data.trips.resultOrThrow
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.trips.TripDetailReq
import com.syleno.enduser.network.requests.trips.TripListReq
import com.syleno.enduser.network.requests.trips.TripListUpdateReq
import com.syleno.enduser.network.requests.trips.TripUpdateReq
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The trip calls' time format. */
val TRIP_TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/**
 * The trips of a vehicle (0 or null = all vehicles) between two times (ct_fleet_get_vehicle_timeline).
 * No trips in the period is errorCode 101, thrown as TripsEmpty.
 */
suspend fun DataListener.getVehicleTimeline(vehicleId: Int?, startTime: LocalDateTime?, endTime: LocalDateTime?): List<Trip> {
    val repository = this as TripPolylineMapper
    val request = BaseReq(
        params = listOf(TripListReq(vehicleId, endTime?.format(TRIP_TIME_FORMAT), startTime?.format(TRIP_TIME_FORMAT))),
        method = "ct_fleet_get_vehicle_timeline"
    )
    val rows = repository.api.getTripList(request, repository.session.cookieHeader()).resultOrThrow()
    // Trips with no id are dropped, as TripListMapper does.
    return rows.firstOrNull()?.trips.orEmpty().mapNotNull { res ->
        res.tripId?.let { tripId ->
            Trip(
                tripId, res.vehicleId, res.colour_code, res.driverId, res.driverName, res.drivingTime, res.endLocation,
                res.endOdometer, res.endTime, res.endTimeMS, res.flagged, res.fuelUsed, res.identificationTag, res.idlingTime,
                res.ignitionTime, res.maxSpeed, res.motionTrip, res.startLocation, res.startTime, res.startTimeMS,
                res.totalDistance, res.tripNumber, res.vehicleType, TripStatus(res.noteTypeId, res.noteType), res.notes,
                res.extraNotes
            )
        }
    }
}

/**
 * The recorded points of one trip (vehicle_trip_stats_fetch): the reply is [summary, points].
 */
suspend fun DataListener.getTripStats(vehicleId: Int?, startTs: String?, endTs: String?): List<Any>? {
    val repository = this as TripPolylineMapper
    val request = BaseReq(params = listOf(TripDetailReq(vehicleId, endTs, startTs)), method = "vehicle_trip_stats_fetch")
    return repository.api.getTripDetail(request, repository.session.cookieHeader()).resultOrThrow()
}

/**
 * Saves the type, notes and extra notes of the given trips (vehicle_trip_update_save).
 */
suspend fun DataListener.saveTripUpdates(trips: List<Trip>) {
    val repository = this as TripPolylineMapper
    val updates = trips.map {
        TripUpdateReq(
            it.typeDescription, it.notes, it.status.id?.toString(),
            it.endTime ?: "", it.startTime ?: "", it.vehicleId.toString()
        )
    }
    val request = BaseReq(params = listOf(TripListUpdateReq(updates)), method = "vehicle_trip_update_save")
    repository.api.updateTrips(request, repository.session.cookieHeader()).resultOrThrow()
}

/** Whether the trips list's loader is showing; the list clears it once a replay is asked for. */
class LoaderFlag : androidx.lifecycle.MutableLiveData<Boolean>(false) {
    fun onUpdate(shown: Boolean) {
        value = shown
    }
}

/**
 * The trips list's retry: the last load, run again at most once by the state card's
 * button.
 */
class PendingAction(private val action: () -> Unit) {
    private var handled = false

    fun isHandled(): Boolean = handled

    fun handle() {
        if (!handled) {
            handled = true
            action()
        }
    }
}
