/*
 * Fetches trip statistics for one vehicle and date range on the IO dispatcher, then hands the
 * result to a TripTimelineParser launched in the view model's scope. The optional progress dialog
 * covers only the fetch, and the parser is started with its own dialog turned off. onSuccess is
 * not called here but passed on, so it runs only if the parser accepts the data.
 */
package app.trips

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import app.country.select.ErrorHandlerElement
import app.data.DataListener
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

class TripListRefresher(
    private val showProgress: Boolean,
    private val view: BaseViewModel,
    private val viewModel: TripListViewModel,
    private val vehicleId: Int?,
    private val endDate: String?,
    private val startDate: String?,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /** The form TripListViewModel launches; the continuation slot is unused. */
    constructor(
        showProgress: Boolean, view: BaseViewModel, completion: kotlin.coroutines.Continuation<*>?, viewModel: TripListViewModel,
        vehicleId: Int?, endDate: String?, startDate: String?, onSuccess: () -> Unit
    ) : this(showProgress, view, viewModel, vehicleId, endDate, startDate, onSuccess)


    override suspend fun invoke(p1: CoroutineScope) {

        if (showProgress) {
            view.showProgressDialog()
        }

        val mapper: DataListener = viewModel.tripsRepository
        // vehicle_trip_stats_fetch
        val tripDetail = withContext(Dispatchers.IO) {
            mapper.getTripStats(vehicleId, startDate, endDate)
        }

        if (showProgress) {
            view.hideProgressDialog()
        }

        // Parsing runs in a coroutine of its own with ErrorHandlerElement in its context, and the
        // view model is passed both as the BaseViewModel and as the TripListViewModel.
        viewModel.viewModelScope.launch(
            ErrorHandlerElement(false, viewModel, true, 13),
            CoroutineStart.DEFAULT,
            TripTimelineParser(
                false,
                viewModel,
                tripDetail,
                viewModel,
                onSuccess
            )
        )
    }
}
