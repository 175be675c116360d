/*
 * Holds the selection screen's state as MutableLiveData, each exposed through a read-only LiveData
 * over the same object, which the activity fills from intent extras. Until then selectionType is
 * VEHICLE_LIST and useApi false.
 */
package com.syleno.enduser.ui.screens.vehicle_detail_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.ui.base.BaseViewModel

class VehicleSelectionViewModel : BaseViewModel() {
    val mutableSelectionType = MutableLiveData<String>("VEHICLE_LIST")
    val selectionType: LiveData<String> = mutableSelectionType
    val mutableUseApi = MutableLiveData<Boolean>(false)
    val useApi: LiveData<Boolean> = mutableUseApi
    val mutableBrand = MutableLiveData<String>()
    val brand: LiveData<String> = mutableBrand
    /**
     * title returns this same LiveData, so setting the model also sets the title.
     */
    val mutableModel = MutableLiveData<String>()
    val model: LiveData<String> = mutableModel

    /** The picked model, as the year list is titled with it. */
    val title: LiveData<String>
        get() = mutableModel
    private val position = MutableLiveData<Int>(0)
    private val payload = MutableLiveData<Any?>()
}
