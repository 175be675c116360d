/*
 * Sends the device activation JSON-RPC request, then moves the add-device screen on to the
 * vehicle-fetching step. The parameters are wrapped by JsonRpcRequestFactory with the repository's
 * tracker session and posted as JSON with that session's stored cookies on Dispatchers.IO. After
 * that, the step map and the LiveData visibilities are updated. The final launch returns at once,
 * so this function completes before fetchVehiclesCoroutine runs.
 */
package app.devices

import android.view.View
import androidx.lifecycle.viewModelScope
import app.map.marker.DisplayHelpers
import app.network.call.safeApiCall
import app.profiler.JsonRpcRequestFactory
import app.util2.AnalyticsTracker
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel
import com.syleno.mantelematics.R
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun activateCoroutine(
    showProgress: Boolean,
    baseViewModel: BaseViewModel,
    viewModel: AddDeviceViewModel,
) {
    if (showProgress) baseViewModel.showProgressDialog()
    // Throws ClassCastException if the repository is not a SetupDependencies.
    val repository = viewModel.addDeviceRepository as SetupDependencies
    val params = JsonObject()
    params.addProperty("device_serial", viewModel.deviceSerial)
    params.addProperty("odometer", viewModel.odometerMeters.toDouble())
    val session = repository.tracker
    val rootHeader =
        JsonRpcRequestFactory.buildRpcRequest(session, "vehicle_selfinstall_device_activate", params)
    val body = rootHeader.toString().toRequestBody("application/json".toMediaType())
    val response =
        safeApiCall(Dispatchers.IO) {
            repository.store.sendGeneralWithCookie(body, DisplayHelpers.getStoredCookies(session))
        }
    if (showProgress) baseViewModel.hideProgressDialog()

    // These updates use postValue, so they can run from any thread and are applied on the main
    // thread.
    viewModel.stepStatuses[SetupStep.FINISHINSTAL] = SetupStatus.SUCCESS
    viewModel.installingLabel.postValue(View.GONE)
    viewModel.installingTitle.postValue(View.GONE)
    viewModel.gettingVehiclesVisibility.postValue(View.VISIBLE)

    mapOf(
        Pair("apiName", "vehicle_selfinstall_device_activate"),
    ).also { infoMap ->
        AnalyticsTracker
            .trackEvent(viewModel.application, "addMyBoomerang", "apisuccess", infoMap)
    }

    viewModel.stepStatuses[SetupStep.GETTINGVEHICLES] = SetupStatus.STARTED
    viewModel.gettingVehiclesLoading.postValue(View.GONE)
    viewModel.gettingVehiclesHint.postValue(View.GONE)
    viewModel.vehicleListView.postValue(View.VISIBLE)
    viewModel.vehicleEmptyView.postValue(View.VISIBLE)
    viewModel.gettingVehiclesText.postValue(R.string.nfc_getting_vehicles)
    viewModel.tryAgainButton.postValue(View.GONE)
    viewModel.errorFooter.postValue(View.GONE)

    // Runs in viewModelScope with ActivateErrorHandler in its context, so the fetch is cancelled
    // when the ViewModel is cleared.
    viewModel.viewModelScope.launch(
        ActivateErrorHandler(viewModel, true, viewModel, 1),
        CoroutineStart.DEFAULT,
    ) {
        fetchVehiclesCoroutine(true, viewModel, viewModel)
    }
}
