/*
 * Fetches the models for a make and passes them to updateDetails, with an optional progress dialog
 * around the fetch.
 */
package app.vehicledetail

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionViewModel

suspend fun loadLicenceDetailsWithProgress(
    showProgress: Boolean,
    progressHost: BaseViewModel,
    viewModel: VehicleDetailSelectionViewModel,
    initialSelection: String?
) {
    if (showProgress) progressHost.showProgressDialog()

    // The make comes from the view model first, then from initialSelection, then an empty string.
    val selectedMake = viewModel.makes.value ?: initialSelection ?: ""
    val models = viewModel.fetchModels(selectedMake)

    if (showProgress) progressHost.hideProgressDialog()

    viewModel.updateDetails(models)
}
