/*
 * Keeps the fleet list screen's state and publishes it through uiState, which is a read-only view
 * of mutableUiState. Construction starts loadFleetListData(false), and the repository receives
 * this view model as its callback. refreshLists reads the vehicle and asset lists from DataHelper,
 * filters each by searchQuery, sorts each by CommonConstants.defaultSortIndex, searches groups
 * with the same query, and posts all three lists as one RefreshList.
 */
package com.syleno.enduser.ui.screens.vehiclelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.CommonConstants
import app.fleet.list.ListAction
import app.fleet.list.RefreshList
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.data.fleet.asset.Asset
import com.syleno.enduser.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import app.country.select.ErrorHandlerElement
import app.data.FleetListRepository
import app.data.FleetRepository

class FleetListViewModel(@JvmField val mFleetListRepository: FleetListRepository) : BaseViewModel() {

    @JvmField val mutableUiState = MutableLiveData<ListAction>()
    val uiState: LiveData<ListAction> = mutableUiState
    @JvmField var vehicleItems = emptyList<FleetUnit>()
    @JvmField var assetItems = emptyList<FleetUnit>()
    var searchQuery = ""
    var groupVehicleId: Int = 0

    init {
        loadFleetListData(false)
    }

    /**
     * Returns a new list even when the query is empty, so callers never share the source list; a
     * null source gives an empty list. Matching ignores case, and a null field counts as no match.
     * Units that are neither FleetList nor Asset are always kept, whatever the query.
     */
    private fun filterFleetUnits(fleetUnits: List<FleetUnit>?, query: String): ArrayList<FleetUnit> {
        val filteredList = ArrayList<FleetUnit>()
        if (query.isEmpty()) {
            fleetUnits?.let { filteredList.addAll(it) }
        } else {
            val matchingUnits = ArrayList<FleetUnit>()
            fleetUnits?.forEach { unit ->
                val containsQuery = when (unit) {
                    is FleetList -> {
                        unit.registration?.contains(query, true)
                        // For example, the query "ab" matches a registration "XAB12", because the
                        // comparison ignores case.
                        unit.registration?.contains(query, true) == true ||
                                unit.clientVehicleDescription?.contains(query, true) == true ||
                                unit.clientDriverDescription?.contains(query, true) == true ||
                                unit.vehicleDescription?.contains(query, true) == true
                    }
                    is Asset -> {
                        unit.clientVehicleDescription?.contains(query, true) == true ||
                                unit.vehicleDescription?.contains(query, true) == true ||
                                unit.vehicle_name?.contains(query, true) == true
                    }
                    else -> true
                }
                if (containsQuery) {
                    matchingUnits.add(unit)
                }
            }
            filteredList.addAll(matchingUnits)
        }
        return filteredList
    }

    /**
     * Sorting is stable and returns a new list. Nulls come first in compareBy, and false sorts
     * before true. For example, sortType 2 lists units with hasGPSSignal false first, each group
     * in registration order; any type outside 0..2 falls through to visibility, then GPS.
     */
    fun sortFleetUnits(sortType: Int, fleetUnits: List<FleetUnit>): List<FleetUnit> {
        return when (sortType) {
            0 -> fleetUnits.sortedWith(compareBy({ it.vehicleName }, { it.registrationNumber }))
            1 -> fleetUnits.sortedWith(compareBy({ it.isVisible }, { it.vehicleName }))
            2 -> fleetUnits.sortedWith(compareBy({ it.hasGPSSignal }, { it.registrationNumber }))
            else -> fleetUnits.sortedWith(compareBy({ it.isVisible }, { it.hasGPSSignal }))
        }
    }

    fun refreshLists() {
        // The query is read once, so the vehicles, assets and groups are all built from the same
        // text even if searchQuery changes meanwhile.
        val query = searchQuery
        vehicleItems = ArrayList(
            sortFleetUnits(
                sortType = CommonConstants.defaultSortIndex,
                fleetUnits = filterFleetUnits(DataHelper.getInstance().getFleetList(DataHelper.FleetType.VEHICLE), query)
            )
        )
        assetItems = ArrayList(
            sortFleetUnits(
                sortType = CommonConstants.defaultSortIndex,
                fleetUnits = filterFleetUnits(DataHelper.getInstance().getFleetList(DataHelper.FleetType.ASSET), query)
            )
        )
        // Needs the injected repository to be FleetRepository; any other implementation
        // throws ClassCastException here.
        val groups = (mFleetListRepository as FleetRepository).searchGroups(query)
        // LiveData.setValue has to run on the main thread, so refreshLists must be called from
        // there.
        mutableUiState.value = RefreshList(vehicleItems, assetItems, groups)
    }

    fun loadFleetListData(forceRefresh: Boolean) {
        // The launch passes an ErrorHandlerElement built from forceRefresh and this view model as
        // its coroutine context. lastUpdate 0L is sent on every fetch.
        viewModelScope.launch(ErrorHandlerElement(forceRefresh, this, true, 26)) {
            mFleetListRepository.fetchFleetData(
                forceRefresh = forceRefresh,
                lastUpdate = 0L,
                showLoading = true,
                callback = this@FleetListViewModel
            )
        }
    }
}
