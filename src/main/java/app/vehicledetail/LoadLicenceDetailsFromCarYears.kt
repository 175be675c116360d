/*
 * Fetches build years for the make and model the view model currently holds, converts each to a
 * LicenceDetail, and passes the list to updateDetails. When fetchBuildYears returns null, null is
 * passed. The progress dialog runs only when showProgress is true.
 */
package app.vehicledetail

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionViewModel

suspend fun loadLicenceDetailsFromCarYears(
    showProgress: Boolean,
    progressHost: BaseViewModel,
    viewModel: VehicleDetailSelectionViewModel
) {
    if (showProgress) progressHost.showProgressDialog()

    val make = viewModel.makes.value
    val model = viewModel.models.value
    val responseList = viewModel.fetchBuildYears(make, model)?.map { it.parseLicenceDetail() }

    if (showProgress) progressHost.hideProgressDialog()

    viewModel.updateDetails(responseList)
}
