package com.syleno.enduser.ui.screens.product_services.obrovan.camera_list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.data.obrovan.TurnOnCamera
import com.syleno.enduser.data.obrovan.VehicleObroVanItem
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.CameraRepository
import javax.inject.Inject
import app.preferences.AuthPreferences

@HiltViewModel
class CameraListViewModel @Inject constructor(
    val application: Application,
    val mObroVanRepository: CameraRepository,
    preferencesManager: AuthPreferences
) : BaseViewModel() {
    /**
     * Read once at construction, so later changes to the stored login are not seen by this
     * instance.
     */
    val loginModel: LoginModel? = preferencesManager.loginModel

    /** The application context, for the analytics of the failed-call handler. */
    val context: android.content.Context
        get() = application
    /**
     * Starts as an empty list rather than null, so the list observer gets a usable value before
     * setCameras runs.
     */
    val mutableCameras = MutableLiveData<List<String>?>(emptyList())
    @JvmField val cameras: MutableLiveData<List<String>?> = mutableCameras

    /** The cameras still offered in the list; the same data as [cameras]. */
    val mutableActiveCameras: MutableLiveData<List<String>?> get() = mutableCameras
    val cameraNumbers: LiveData<List<String>?> get() = mutableCameras

    val mutableVehicleItem = MutableLiveData<VehicleObroVanItem?>()
    val vehicleItem: LiveData<VehicleObroVanItem?> = mutableVehicleItem

    /**
     * Typed Any? even though only strings are set here; readers must cast.
     */
    val mutableSelectedCamera = MutableLiveData<Any?>()
    val selectedCamera: LiveData<Any?> = mutableSelectedCamera

    val mutableIsEmpty = MutableLiveData<Boolean?>(false)
    @JvmField val isEmpty: MutableLiveData<Boolean?> = mutableIsEmpty

    /** True while a camera's stream is shown; the same data as [isEmpty]. */
    val isVideoEmpty: LiveData<Boolean?> get() = mutableIsEmpty

    val mutableMessage = MutableLiveData<Any?>()

    /** The stream turned on for the selected camera (turn_camera_streaming_on). */
    val mutableTurnOnCamera = MutableLiveData<TurnOnCamera?>()
    val turnOnCamera: LiveData<TurnOnCamera?> = mutableTurnOnCamera

    /** The instruction shown above the camera list. */
    val mutableInstruction = MutableLiveData<Int?>()

    /** The repository the stream request goes through. */
    val obroVanRepository: CameraRepository get() = mObroVanRepository
    val message: LiveData<Any?> = mutableMessage

    private val mutableRegistration = MutableLiveData<String?>()
    @JvmField val registration: MutableLiveData<String?> = mutableRegistration

    val mutableTitle = MutableLiveData<Any?>()
    @JvmField val title: MutableLiveData<Any?> = mutableTitle

    /**
     * active_cameras is published as is, even when empty. isEmpty is not updated here.
     */
    fun setCameras(item: VehicleObroVanItem) {
        val cameras: List<String> = item.vehicleInfo.active_cameras
        mutableCameras.setValue(cameras)
        mutableTitle.setValue(R.string.select_any_of_four_angles)
        mutableVehicleItem.setValue(item)
        mutableRegistration.setValue(item.vehicleInfo.registration)
    }

    fun setSelectedCamera(value: String?) {
        mutableSelectedCamera.setValue(value)
    }
}
