/*
 * Fetches the fleet list and advances the add-device screen from the vehicle step to the
 * setup-finished step. It marks GETTINGVEHICLES successful and SETUPFINISHED started, swaps the
 * related views, and launches setupFinishedCoroutine to complete the last step later.
 */
package app.devices

import android.view.View
import androidx.lifecycle.viewModelScope
import app.data.FleetRepository
import com.syleno.enduser.data.fleet.FleetVehicleModel
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel
import com.syleno.mantelematics.R
import kotlinx.coroutines.launch

suspend fun fetchVehiclesCoroutine(
    showProgress: Boolean,
    baseVm: BaseViewModel,
    viewModel: AddDeviceViewModel,
) {
    if (showProgress) {
        baseVm.showProgressDialog()
    }
    // The cast throws if the repository is of another type; the list itself is stored by the
    // repository (DataHelper).
    val response =
        (viewModel.fleetListRepository as FleetRepository).fetchFleetList()
    // The dialog is hidden only if fetchFleetList returns rather than throws.
    if (showProgress) {
        baseVm.hideProgressDialog()
    }
    run {
        viewModel.stepStatuses[SetupStep.GETTINGVEHICLES] = SetupStatus.SUCCESS
        viewModel.vehicleListView.postValue(View.GONE)
        viewModel.gettingVehiclesHint.postValue(View.GONE)
        viewModel.gettingVehiclesLoading.postValue(View.VISIBLE)

        viewModel.setupFinishedVisibility.postValue(9)
        viewModel.stepStatuses[SetupStep.SETUPFINISHED] = SetupStatus.STARTED
        viewModel.errorFooter.postValue(View.GONE)
        viewModel.tryAgainButton.postValue(View.GONE)

        viewModel.setupSuccessView.postValue(View.GONE)
        viewModel.setupTitle.postValue(View.GONE)
        viewModel.setupProgress.postValue(View.VISIBLE)
        viewModel.setupFinishedText.postValue(View.VISIBLE)
        viewModel.setupFinishedLabel.postValue(R.string.nfc_setup_finished)
        // launch returns at once. setupFinishedCoroutine marks the step successful after its
        // 15-second delay, unless viewModelScope is cancelled first.
        viewModel.viewModelScope.launch { viewModel.setupFinishedCoroutine() }
    }
}
