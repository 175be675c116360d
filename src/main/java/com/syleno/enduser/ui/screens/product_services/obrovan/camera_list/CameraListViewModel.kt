package com.syleno.enduser.ui.screens.product_services.obrovan.camera_list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
    val loginModel: LoginModel? = preferencesManager.getLoginModel()

    /** The application context, for the analytics of the failed-call handler. */
    val context: android.content.Context
        get() = application
    /**
     * Starts as an empty list rather than null, so the list observer gets a usable value before
     * setCameras runs.
     */
    private val mutableCameras = MutableLiveData<List<String>?>(emptyList())
    val cameras: LiveData<List<String>?> = mutableCameras

    private val mutableVehicleItem = MutableLiveData<VehicleObroVanItem?>()
    val vehicleItem: LiveData<VehicleObroVanItem?> = mutableVehicleItem

    /**
     * Typed Any? even though only strings are set here; readers must cast.
     */
    private val mutableSelectedCamera = MutableLiveData<Any?>()
    val selectedCamera: LiveData<Any?> = mutableSelectedCamera

    private val mutableIsEmpty = MutableLiveData<Boolean?>(false)
    val isEmpty: LiveData<Boolean?> = mutableIsEmpty

    private val mutableMessage = MutableLiveData<Any?>()
    val message: LiveData<Any?> = mutableMessage

    private val mutableRegistration = MutableLiveData<String?>()
    val registration: LiveData<String?> = mutableRegistration

    private val mutableTitle = MutableLiveData<Int?>()
    val title: LiveData<Int?> = mutableTitle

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
