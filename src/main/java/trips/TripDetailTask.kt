package trips

import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block of TripListViewModel.processTripDetailForTrip: publishes the chosen trip as the
 * single trip whose details are shown.
 */
class TripDetailTask(
    private val viewModel: TripListViewModel,
    private val trip: Trip,
    private val completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._selectedTripID.postValue(trip.tripId.toInt())
        viewModel._singleTripData.postValue(trip)
    }
}
