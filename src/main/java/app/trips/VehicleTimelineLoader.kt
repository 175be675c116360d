package app.trips

import am.k0_2
import androidx.datastore.preferences.protobuf.h_2
import app.data.FetchVehicleTimelineSuspend
import app.data.TripListMapper
import app.data.TripPolylineMapper
import app.network.call.ErrorMapper
import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel
import errors.ErrorStatus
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

    override suspend fun invoke(p1: CoroutineScope) {

        if (showProgress) view.showProgressDialog()

        // Posted before the request, so observers receive this status while the fetch runs.
        viewModel.tripListData.l(h_2.m(ErrorStatus(1, null, 4)))

        val mapper = viewModel.repository as TripPolylineMapper

        val trips = ErrorMapper.fetchWithExtra(
            k0_2.b,
            mapper.context,
            "tripList",
            "ct_fleet_get_vehicle_timeline",
            FetchVehicleTimelineSuspend(vehicleId, endTime, startTime, mapper),
            TripListMapper(mapper)
        ) as List<Trip>?

        if (showProgress) view.hideProgressDialog()

        // Keyed by tripId; when two trips share an id, the later one wins. A null result leaves an
        // empty map.
        val tripMap: MutableMap<Long, Trip> = trips
            ?.associateBy { it.tripId }
            ?.toMutableMap()
            ?: mutableMapOf()

        // Replaced on every load, including a failed one, so stale trips from an earlier load are
        // dropped.
        viewModel.tripsById = tripMap

        // On a null result the h_2.j status is posted in place of a list.
        viewModel.tripListData.k(
            trips ?: h_2.j(ErrorStatus(4, null, 6))
        )

        // Rebuilt whether or not the fetch succeeded.
        viewModel.activeFilter = viewModel.buildFilter(typeId, filterStart, filterEnd)
    }
}
