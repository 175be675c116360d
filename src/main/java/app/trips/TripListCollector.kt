package app.trips

import app.common.l1_2
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel
import kotlinx.coroutines.CoroutineScope

class TripListCollector(
    private val viewModel: TripListViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Hands the view model's search query, with a handler bound to the same view model, to l1_2.b.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val searchQuery = viewModel.searchQuery
        l1_2.b(searchQuery, TripListSearchLambda(viewModel))
    }
}
