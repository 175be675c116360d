package velderex

import app.format.ListAndNumberHelpers
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel

suspend fun VeldeRexViewModel.loadFleet(showProgress: Boolean, context: BaseViewModel, fleetList: FleetList?) {
    if (showProgress) context.showProgressDialog()
    val result = fleetRepository.fetchVehicleList()
    if (showProgress) context.hideProgressDialog()
    result?.let {
        // A null result and an empty fleet list both post errorOrEmptyState(null). Only a non-empty list posts
        // success.
        if (it.fleetlist.isNotEmpty()) postSuccess(null)
        else listState.l(ListAndNumberHelpers.errorOrEmptyState(null))
    } ?: listState.l(ListAndNumberHelpers.errorOrEmptyState(null))

    // This is built from the fleetList argument, not the fetched result, and it runs after either
    // outcome.
    allVehicleList = fleetRoot(fleetList)
}
