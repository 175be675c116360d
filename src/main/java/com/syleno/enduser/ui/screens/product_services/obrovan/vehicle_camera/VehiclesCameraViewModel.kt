/*
 * Loads the user's camera vehicles and turns them into list rows: an active header, the active
 * vehicles, an inactive header, then the inactive vehicles, narrowed by the search text. Loading
 * starts at construction and runs again on each refresh. Each result replaces the raw list and
 * rebuilds the rows using the last query. Search text arrives through refreshTrigger and rebuilds
 * the rows from the last loaded list without making a new request.
 */
package com.syleno.enduser.ui.screens.product_services.obrovan.vehicle_camera

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.data.obrovan.VehicleObroVanItem
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import com.syleno.mantelematics.R
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.CameraRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import flows.FlowUtils
import com.syleno.enduser.ui.screens.product_services.obrovan.getVehicles
import app.obrovan.HeaderItem
import app.obrovan.VehicleItem

@HiltViewModel
class VehiclesCameraViewModel @Inject constructor(
    val application: Application,
    val obroVanRepositoryCoroutine: CameraRepository

) : BaseViewModel() {

    private val mutableItems = MutableLiveData<List<Any?>>(emptyList())

    /** The rows shown: headers and the vehicles that match the search. */
    val items: LiveData<List<Any?>> = mutableItems

    /** The application context, for the analytics of the failed-call handler. */
    val context: android.content.Context
        get() = application

    /**
     * Holds the raw result of the last load and stays null until a load finishes; the fragment
     * redraws on each change.
     */
    private val mutableVehicles = MutableLiveData<List<VehicleObroVanItem>?>()
    val vehicles: LiveData<List<VehicleObroVanItem>?> = mutableVehicles


    /** The search text typed in the list's search field (the binding emits it). */
    @JvmField
    val refreshTrigger = FlowUtils.mutableFlow()


    init{
        loadVehicles()
        FlowUtils.collectDebounced(refreshTrigger, 100, viewModelScope) {
            // The query is stored before the rows are rebuilt, so a later load filters with the
            // same text.
            searchQuery = it?.toString()
            // Before the first load finishes, the vehicle list is null, so the rows are only the
            // two headers.
            mutableItems.setValue(filterVehicles(mutableVehicles.getValue().orEmpty(), searchQuery))
        }
    }

    var searchQuery: String? = null

    /**
     * Example: A (active, registration AB12), B (inactive), C (any other status) give [active
     * header, A, inactive header, B], and C appears nowhere. With query "ab", B is dropped unless
     * its registration or description contains the text, leaving [active header, A, inactive
     * header]. Headers always stay, even when their section is empty.
     */
    fun filterVehicles(value: List<VehicleObroVanItem>, searchQuery: String?): ArrayList<Any?> {
        var list = ArrayList<Any?>()
        // Add items with status == active
        list.add(HeaderItem(R.string.camera_active))

        // map is used only for its side effect of adding rows; its result is discarded.
        value.map {
            if (it.vehicleInfo.status == "active") {
                list.add(VehicleItem(it))
            }
        }
        list.add(HeaderItem(R.string.camera_inactive))

        value.map {
            if (it.vehicleInfo.status == "inactive") {
                list.add(VehicleItem(it))
            }
        }

        // Matching ignores case and checks the registration and, when present, the client
        // description.
        if (!searchQuery.isNullOrEmpty()) {
            list = list
                .filterTo(ArrayList()) {
                    if (it is VehicleItem) {
                        it.vehicleObroVanItem.vehicleInfo.registration.contains(searchQuery, true)
                                || it.vehicleObroVanItem.vehicleInfo.client_vehicle_description
                            ?.contains(searchQuery, true) == true
                    } else true
                }
        }
        return list
    }

    fun loadVehicles() {
        // If the request fails, the error goes to ViewModelExceptionHandler and the updates below
        // are skipped, so both lists keep their previous values.
        viewModelScope.launch(ViewModelExceptionHandler(this, this), CoroutineStart.DEFAULT) {
            val result = obroVanRepositoryCoroutine.getVehicles()
            // setValue is called directly because viewModelScope runs this block on the main
            // dispatcher.
            mutableVehicles.setValue(result)
            mutableItems.setValue(filterVehicles(result.orEmpty(), searchQuery))
        }
    }



}
