package app.trips

import kotlinx.coroutines.flow.collectLatest
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel
import kotlinx.coroutines.CoroutineScope

class TripListCollector(
    private val viewModel: TripListViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form TripListViewModel launches; the continuation slot is unused. */
    constructor(viewModel: TripListViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /**
     * Hands each (start, end, vehicle) choice of the view model to a TripListSearchLambda, which loads
     * that vehicle's trips for the period.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val searchQuery = viewModel.dateRangeAndVehicle
        searchQuery.collectLatest { TripListSearchLambda(viewModel, null).invoke(it, null) }
    }
}
