package app.trips

import am.k0_2
import androidx.lifecycle.viewModelScope
import app.country.select.ErrorHandlerElement
import app.data.TripDetailLambda
import app.data.TripPolylineMapper
import app.network.call.ErrorMapper
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import lc.a_2

class TripListRefresher(
    private val showProgress: Boolean,
    private val view: BaseViewModel,
    private val viewModel: TripListViewModel,
    private val vehicleId: Int?,
    private val endDate: String?,
    private val startDate: String?,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fetches trip detail, then parses it in a new view model coroutine; the parser is passed
     * false, so it shows no dialog of its own.
     */
    override suspend fun invoke(p1: CoroutineScope) {

        if (showProgress) {
            view.showProgressDialog()
        }

        // Throws if the repository is not a TripPolylineMapper.
        val mapper = viewModel.repository as TripPolylineMapper
        val tripDetail = ErrorMapper.fetchWithoutContext(
            k0_2.b,
            TripDetailLambda(vehicleId, startDate, endDate, mapper)
        ) as List<Any>?

        if (showProgress) {
            // Hidden before parsing is launched, so the dialog covers only the fetch.
            view.hideProgressDialog()
        }

        a_2.p(
            viewModel.viewModelScope,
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
