package com.syleno.enduser.ui.screens.vehiclelist

import app.data.FleetListRepository
import app.data.FleetRepository
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.FleetUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the fleet (vehicle_get_full_list_v5) into DataHelper when forced or when nothing is cached
 * yet, then has [callback] rebuild its lists from the cache on the main thread.
 */
suspend fun FleetListRepository.fetchFleetData(
    forceRefresh: Boolean,
    lastUpdate: Long,
    showLoading: Boolean,
    callback: FleetListViewModel,
) {
    if (forceRefresh || DataHelper.getInstance().getFleetListModel() == null) {
        if (showLoading) callback.showProgressDialog()
        try {
            loadFleetList()
        } finally {
            if (showLoading) callback.hideProgressDialog()
        }
    }
    withContext(Dispatchers.Main) { callback.refreshLists() }
}

/**
 * Runs FleetRepository.fetchFleetList, which stores the mapped fleet in DataHelper.
 */
suspend fun FleetListRepository.loadFleetList(): Any? {
    val repository = this as FleetRepository
    return repository.fetchFleetList()
}

/** Sort keys of the vehicle list: name, registration, shown (not private) and GPS signal. */
val FleetUnit.vehicleName: String?
    get() = vehicle_name

val FleetUnit.registrationNumber: String?
    get() = (this as? FleetList)?.registration ?: vehicle_name

val FleetUnit.isVisible: Boolean
    get() = !is_private

val FleetUnit.hasGPSSignal: Boolean
    get() = !isNoSignal
