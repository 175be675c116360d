/*
 * Loads ESG data for one date span and fleet and turns it into chart data, updating the view
 * model's state along the way. The state becomes LoadingState before the repository call. A null
 * or empty response sets FailureEvent carrying lastTask and stops there. The fetched span,
 * startDate to endDate, can differ from the charted span, and only requestedStartDate and
 * requestedEndDate are passed on to loadDataToChartData.
 */
package app.carbonfootprint

import com.syleno.enduser.network.apimodel.esg.EsgDataRes
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyCarbonFootprintViewModel.loadCarbonFootprint(
    showBlockingLoading: Boolean,
    baseViewModel: BaseViewModel,
    startDate: LocalDate,
    endDate: LocalDate,
    selectedFleetId: Int?,
    requestedStartDate: LocalDate,
    requestedEndDate: LocalDate,
) {
    if (showBlockingLoading) {
        baseViewModel.showProgressDialog()
    }

    mutableState.value = LoadingState
    val res: EsgDataRes? = esgRepository.getEsgData(
        startDate = startDate,
        endDate = endDate,
        fleetId = selectedFleetId,
    )
    // The blocking dialog is hidden before the result is checked, so it closes on failure as well
    // as on success.
    if (showBlockingLoading) {
        baseViewModel.hideProgressDialog()
    }
    if (res == null || res.data.isEmpty()) {
        mutableState.value = FailureEvent(lastTask)
        return
    }
    // Chart data is built off the calling thread, within the calling coroutine
    withContext(Dispatchers.Default) {
        loadDataToChartData(
            startDate = requestedStartDate,
            endDate = requestedEndDate,
            esgDataRes = res,
        )
    }
}
