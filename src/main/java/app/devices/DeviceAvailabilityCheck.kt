/*
 * Asks the server through a JSON-RPC call whether the model's device serial is available for
 * self-install, then drives the add-device screen from the answer. The request is built from the
 * serial and the repository's tracker and sent on the IO dispatcher through safeApiCall. Only the
 * first entry's out_result is read. An exact "Ok;Success" marks validation done, starts the finish
 * step, updates the visibility LiveData, launches activation and logs an analytics event. Any
 * other outcome shows the returned message, if there is one, and switches the model to its failed
 * state.
 */
package app.devices

import androidx.lifecycle.viewModelScope
import app.map.marker.DisplayHelpers
import app.network.call.ErrorMapper
import app.profiler.JsonRpcRequestFactory
import app.util2.AnalyticsTracker
import com.syleno.enduser.network.apimodel.VerificationCodeModel
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel
import com.syleno.mantelematics.R
import okhttp3.RequestBody
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.syleno.enduser.network.apimodel.NewBaseResponse

suspend fun checkDeviceAvailability(
    showProgress: Boolean,
    host: BaseViewModel,
    model: AddDeviceViewModel,
) {
    // The dialog is shown only on request, and it is hidden again right after the call on both the
    // success and the failure path.
    if (showProgress) {
        host.showProgressDialog()
    }
    val deviceSerial = model.deviceSerial
    // The add-device repository must be a SetupDependencies, because this cast throws otherwise.
    val repository = model.addDeviceRepository as SetupDependencies
    val tracker = repository.tracker
    val params = JsonObject()
    params.addProperty("device_serial", deviceSerial)
    val rpcHeader = DisplayHelpers.getStoredCookies(tracker)
    // The RPC envelope names the server method and carries only device_serial as its parameter.
    val rootHeader = JsonRpcRequestFactory.buildRpcRequest(tracker, "vehicle_selfinstall_device_available", params)
    val payload = rootHeader.toString().toRequestBody("application/json".toMediaType())

    @Suppress("UNCHECKED_CAST")
    val response = app.network.call.safeApiCall(Dispatchers.IO) {
        sendRequestCoroutineAlt(repository, payload, rpcHeader) as NewBaseResponse<List<VerificationCodeModel?>>
    } as List<VerificationCodeModel?>?

    if (showProgress) {
        host.hideProgressDialog()
    }
    // An empty or null list yields a null code and so a null str.
    val verificationCode = response?.getOrNull(0)
    val str = verificationCode?.out_result
    // ignoreCase is false, so only that exact casing succeeds, and a null str compares as not
    // equal.
    if (str.equals("Ok;Success", false)) {
        val mutableOldStatuses = model.stepStatuses;
        mutableOldStatuses.put(SetupStep.VALIDATING, SetupStatus.SUCCESS);

        val validatingProgressVisibility = model.validatingProgressVisibility
        // 8 and 0 are the View.GONE and View.VISIBLE values that the visibility LiveData expects.
        val gone = 8
        validatingProgressVisibility.postValue(gone);
        model.validatingIdleVisibility.postValue(gone);
        val validatingDoneVisibility = model.validatingDoneVisibility;
        val visible = 0
        validatingDoneVisibility.postValue(visible);


        val primaryButtonVisibility = model.primaryButtonVisibility
        val secondaryButtonVisibility = model.secondaryButtonVisibility
        primaryButtonVisibility.postValue(gone)
        secondaryButtonVisibility.postValue(gone)

        model.errorVisibility.postValue(gone);

        // The finish step is marked started before activation is launched, so observers see it as
        // in progress.
        mutableOldStatuses.put(SetupStep.FINISHINSTAL, SetupStatus.STARTED);

        primaryButtonVisibility.postValue(gone);
        secondaryButtonVisibility.postValue(gone);

        model.finishIdleVisibility.postValue(gone)
        model.finishPendingVisibility.postValue(gone)

        model.finishProgressVisibility.postValue(visible)
        model.finishStatusVisibility.postValue(visible)

        val finishStatusText = model.finishStatusText;
        val finishingText = R.string.nfc_finishing_ints
        finishStatusText.postValue(finishingText);

        // Activation runs in the view model scope, outlives this function and reports its errors
        // to ActivateErrorHandler.
        model.viewModelScope.launch(ActivateErrorHandler(model, false, model, 0), CoroutineStart.DEFAULT) {
            activateCoroutine(true, model, model)
        }

        val map = mapOf(Pair("apiName", "vehicle_selfinstall_device_available"))
        AnalyticsTracker.logEvent(
            model.application,
            "addMyBoomerang",
            "apisuccess",
            map
        )
        return
    }
    // A readable server message is shown as the error, but the failed state is set either way.
    if (response != null) {
        val str = response.getOrNull(0)?.out_result
        if (str != null) {
            model.setErrorMessage(message = str)
        }
    }
    model.switchToFailedState()
}
