/*
 * Fetches vehicle details through the view model, between showProgressDialog and
 * hideProgressDialog when asked, and hands the result to updateItems.
 */
package app.vehicledetail

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionViewModel

suspend fun loadVehicleDetails(
    showProgress: Boolean,
    progressHost: BaseViewModel,
    viewModel: VehicleDetailSelectionViewModel,
) {
    if (showProgress) {
        progressHost.showProgressDialog()
    }
    val details = viewModel.fetchDetails()
    if (showProgress) {
        progressHost.hideProgressDialog()
    }
    viewModel.updateItems(details)
}
