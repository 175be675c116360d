/*
 * Refreshes the fleet list and drives the home view model's progress, refresh-button and map state
 * around the fetch. Every step after fetchVehicleList runs only if it returns, so a throw leaves
 * the indicators as they were set before it. A null response shows the guides; otherwise the map
 * is set up and the chosen vehicle is replaced by its fresh entry.
 */
package com.syleno.enduser.ui.screens.home

import app.settings.AutoRefreshManager
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.ui.base.BaseViewModel
import kotlin.Pair

class FleetListRefreshJob(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    private val viewModel: HomeViewModel,
    private val resetAutoRefreshLoop: Boolean,
) {
    suspend fun run() {
        if (showProgress) baseViewModel.showProgressDialog()
        viewModel.startProgressAnimation.setValue(true)
        viewModel.startRefreshBtnAnimation.setValue(false)
        val response = viewModel.mFleetListRepository.fetchVehicleList()

        if (showProgress) baseViewModel.hideProgressDialog()
        viewModel.startProgressAnimation.setValue(false)
        viewModel.resetRefreshBtn.setValue(true)
        if (viewModel.preferencesManager.getAutoRefresh()) {
            // Restarts the auto-refresh loop only when the caller asked for it.
            if (resetAutoRefreshLoop) AutoRefreshManager.startAutoRefresh(viewModel.preferencesManager, true)
            viewModel.startRefreshBtnAnimation.setValue(true)
        }

        if (response == null) {
            viewModel.showGuids.setValue(true)
        } else {
            viewModel.setUpMapView.postValue(true)
            if (viewModel.uiState.value.fleetUnitOptions?.trip != true) {
                viewModel.loadAllVehiclesOnMap()
                viewModel.dailyTrip.stopFetchEvents()
            }
            if (viewModel.chosenVehicle.value != null) {
                // Refresh the chosen vehicle with its updated entry from the fleet list
                val fleetUnit = DataHelper.getInstance().getFleetList<FleetUnit>()?.firstOrNull {
                    it.id == viewModel.chosenVehicle.value?.first?.id
                }
                // A vehicle missing from the list makes firstOrNull return null, so a pair with a
                // null vehicle is posted.
                viewModel.chosenVehicle.postValue(Pair(fleetUnit, HomeEventCaller.DATA_UPDATE))
            }
        }
    }
}
