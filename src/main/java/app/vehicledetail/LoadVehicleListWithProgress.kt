/*
 * Runs FleetListLoader(null) as the block of a child coroutineScope and waits for its list before
 * passing it to updateDetails.
 */
package app.vehicledetail

import kotlinx.coroutines.coroutineScope
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionViewModel

suspend fun loadVehicleListWithProgress(
    showProgress: Boolean,
    progressHost: BaseViewModel,
    viewModel: VehicleDetailSelectionViewModel
) {
    if (showProgress) progressHost.showProgressDialog()

    // coroutineScope returns only after the block and every child it starts have finished, so the
    // dialog is hidden after loading ends.
    val fleetEntities = coroutineScope(FleetListLoader(null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<com.syleno.enduser.data.service.LicenceDetail>?)

    if (showProgress) progressHost.hideProgressDialog()

    viewModel.updateDetails(fleetEntities)
}
