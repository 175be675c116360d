/*
 * Runs the turn-on request on the caller's coroutine. The progress dialog, when requested, wraps
 * the repository call. The first returned stream is then written to mutableTurnOnCamera, and an
 * analytics event is sent.
 */
package app.camera.list

import app.util2.AnalyticsTracker
import com.syleno.enduser.data.obrovan.TurnOnCamera
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListViewModel
import com.syleno.enduser.ui.screens.product_services.obrovan.turnCameraOn

/**
 * Asks the backend to start streaming the given camera of the selected vehicle
 * and publishes the first stream it returns.
 */
suspend fun turnCameraOn(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    cameraListViewModel: CameraListViewModel,
    requestData: String
) {
    if (showLoading) baseViewModel.showProgressDialog()
    // A missing login or vehicle gives empty-string ids, and the request is still sent with them.
    val userId = cameraListViewModel.loginModel?.out_user_id ?: ""
    val vehicleId = cameraListViewModel.mutableVehicleItem.value?.vehicleId ?: ""

    val result: List<TurnOnCamera>? =
        cameraListViewModel.obroVanRepository.turnCameraOn(userId, vehicleId, requestData)

    if (showLoading) baseViewModel.hideProgressDialog()
    // A null or empty result publishes null.
    cameraListViewModel.mutableTurnOnCamera.value = result?.firstOrNull()
    // The event is recorded after every normal return, even when the result is empty.
    mapOf("apiName" to "turn_camera_streaming_on").also {
        AnalyticsTracker.trackEvent(
            cameraListViewModel.application,
            "ObroVan",
            "apisuccess",
            it
        )
    }
}
