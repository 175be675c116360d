/*
 * Holds the state of a camera-picker screen for one chosen vehicle as LiveData and asks
 * ObroVanRepository to start streaming from the camera the user picks. selectVehicle should run
 * before selectCamera, because turnOnCamera reads the selected vehicle's id and sends an empty id
 * if none is set. On success the first TurnOnCamera result is published. On failure an error
 * message is set, and analytics logs the outcome either way. setEnabled(false) clears the
 * published stream result.
 */
package com.syleno.enduser.ui.screens.obrovan.camera_list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.data.obrovan.TurnOnCamera
import com.syleno.enduser.data.obrovan.VehicleObroVanItem
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import h4.PreferencesManager
import k4.ObroVanRepository
import com.syleno.enduser.extension.Analytics
import extensions.applySchedulers

class CameraListViewModel(
    private val application: Application,
    private val mObroVanRepository: ObroVanRepository,
    preferencesManager: PreferencesManager
) : BaseViewModel() {

    /**
     * Read once when the view model is built, so later login changes in preferences are not picked
     * up here.
     */
    private val loginModel = preferencesManager.getLoginModel()

    private val _cameraAngles = MutableLiveData<List<String>>(emptyList())
    val cameraAngles: LiveData<List<String>> = _cameraAngles

    private val _selectedVehicle = MutableLiveData<VehicleObroVanItem>()
    val selectedVehicle: LiveData<VehicleObroVanItem> = _selectedVehicle

    private val _selectedCamera = MutableLiveData<String>()
    val selectedCamera: LiveData<String> = _selectedCamera

    private val _enabled = MutableLiveData<Boolean>(false)
    val enabled: LiveData<Boolean> = _enabled

    private val _turnOnCamera = MutableLiveData<TurnOnCamera>()
    val turnOnCamera: LiveData<TurnOnCamera> = _turnOnCamera

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val _messageRes = MutableLiveData<Int>()
    val messageRes: LiveData<Int> = _messageRes

    /**
     * A null list is stored as null, replacing the initial empty list, and the four-angle prompt
     * is posted every time regardless of the list's size.
     */
    fun setCameraAngles(angles: List<String>?) {
        _cameraAngles.value = angles
        _messageRes.value = R.string.select_any_of_four_angles
    }

    fun selectCamera(selected: String) {
        _selectedCamera.value = selected
        turnOnCamera(selected)
    }

    private fun turnOnCamera(camera: String) {
        // A missing user id or vehicle id becomes an empty string rather than stopping the
        // request.
        mObroVanRepository.turnOnCamera(loginModel?.result?.get(0)?.out_user_id ?: "", selectedVehicle.value?.vehicleId ?: "", camera)
            ?.applySchedulers()
            ?.doOnSubscribe { showProgressDialog() }
            ?.subscribe({
                hideProgressDialog()
                // Only errorCode 1 counts as success, and every other code is handled as an API
                // failure.
                when (it.errorCode) {
                    1 -> {
                        // Only the first result entry is published, and a null result list
                        // publishes null.
                        _turnOnCamera.value = it.result?.get(0)
                        Analytics.logEvent(application, "ObroVan", "apisuccess", mapOf("apiName" to "turn_camera_streaming_on"))
                    }
                    else -> {
                        // A failure without error text shows no message but is still logged to
                        // analytics.
                        it.error?.let { error ->
                            setErrorMessage(error)
                        }
                        Analytics.logEvent(application, "ObroVan", "apifailed", mapOf("apiName" to "turn_camera_streaming_on"))
                    }
                }
            }, {
                // Stream errors, such as a failed request, bypass the errorCode check and go to
                // the base class's error handler.
                hideProgressDialog()
                sendErrorMessage(it)
            })?.let {
                // Registered with the base class dispose bag so the request is tied to the view
                // model's lifetime.
                addToDisposeBag(it)
            }
    }

    fun setEnabled(enabled: Boolean) {
        _enabled.value = enabled
        // Disabling pushes null so observers of turnOnCamera see the earlier stream result
        // withdrawn.
        if (!enabled) _turnOnCamera.value = null
    }

    fun setTitle(title: String) {
        _title.value = title
    }

    fun selectVehicle(vehicleObroVanItem: VehicleObroVanItem) {
        // The title comes from the vehicle's registration and replaces any value set through
        // setTitle.
        setCameraAngles(vehicleObroVanItem.vehicleInfo.active_cameras)
        _selectedVehicle.value = vehicleObroVanItem
        _title.value = vehicleObroVanItem.vehicleInfo.registration
    }
}
