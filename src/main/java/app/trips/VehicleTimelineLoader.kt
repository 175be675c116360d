/*
 * Loads a vehicle's trip timeline and publishes it. A LOADING status is posted first, then the
 * repository call runs on the IO dispatcher, and afterwards tripsById, trips and tripsFilter are
 * replaced. startTime and endTime bound the fetch, while typeId, filterStart and filterEnd only
 * shape the filter.
 */
package app.trips

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.DataListener



import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel
import errors.ErrorStatus
import errors.Status
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope

class VehicleTimelineLoader(
    private val showProgress: Boolean,
    private val view: BaseViewModel,
    private val viewModel: TripListViewModel,
    private val vehicleId: Int?,
    private val startTime: LocalDateTime?,
    private val endTime: LocalDateTime?,
    private val typeId: Int?,
    private val filterStart: LocalDateTime?,
    private val filterEnd: LocalDateTime?
) : suspend (CoroutineScope) -> Unit {
    /** The form TripListViewModel launches; the continuation slot is unused. */
    constructor(
        showProgress: Boolean, view: BaseViewModel, completion: kotlin.coroutines.Continuation<*>?, viewModel: TripListViewModel,
        vehicleId: Int?, startTime: LocalDateTime?, endTime: LocalDateTime?, typeId: Int?, filterStart: LocalDateTime?, filterEnd: LocalDateTime?
    ) : this(showProgress, view, viewModel, vehicleId, startTime, endTime, typeId, filterStart, filterEnd)


    override suspend fun invoke(p1: CoroutineScope) {

        if (showProgress) view.showProgressDialog()

        viewModel.trips.postValue(listOf(ErrorStatus(Status.LOADING, null, 4)))

        val mapper: DataListener = viewModel.tripsRepository

        val trips: List<Trip>? = withContext(Dispatchers.IO) {
            // ct_fleet_get_vehicle_timeline, mapped as TripListMapper maps it
            mapper.getVehicleTimeline(vehicleId, startTime, endTime)
        }

        if (showProgress) view.hideProgressDialog()

        // Trips are keyed by tripId, so when two trips share an id the later one wins. A null
        // result leaves an empty map, which TripUpdateCoroutine treats as nothing saved.
        val tripMap: MutableMap<Long, Trip> = trips
            ?.associateBy { it.tripId }
            ?.toMutableMap()
            ?: mutableMapOf()

        // The setValue call below, unlike the earlier postValue, applies the result at once and is
        // only allowed on the main thread.
        viewModel.tripsById = tripMap

        // On a null result an empty status (4) is posted in place of a list.
        viewModel.trips.setValue(
            trips ?: listOf(ErrorStatus(Status.EMPTY, null, 6))
        )

        // The filter is rebuilt only after trips holds the new result.
        viewModel.tripsFilter = viewModel.buildFilter(typeId, filterStart, filterEnd)
    }
}
