/*
 * Chooses whether the map's reset button is shown after a map move, writing View.GONE or
 * View.VISIBLE into the view model's _resetBtnState. In trip mode, follow mode compares the view
 * with the trip vehicle and otherwise with the current map markers. Outside trip mode, the chosen
 * vehicle is used if there is one, and then the markers.
 */
package com.syleno.enduser.ui.screens.home

import android.view.View
import com.syleno.enduser.app.datamodel.DataHelper

/**
 * Only the zoom level, the Triple's last element after the scroll offsets, is read. The reset
 * button is hidden when the view is close to the target, otherwise shown.
 */
internal suspend fun HomeFragment.handleMapMove(it: Triple<Int, Int, Double>) {
    it.let { (_, _, zoomLevel) ->
        if (mHomeViewModel.uiState.value.fleetUnitOptions?.trip == true) {
            // While the daily trip is not ready, the button state is left as it was.
            if (mHomeViewModel.dailyTrip.isReady()) {
                if (mHomeViewModel.uiState.value.fleetUnitOptions?.followMode == true) {
                    mHomeViewModel._resetBtnState.value =
                        View.GONE.takeIf {
                            isUserCloseToFleetUnitTrackerLevel(
                                mHomeViewModel.uiState.value.fleetUnitOptions?.ctMapTripData?.vehicle,
                                zoomLevel
                            )
                        } ?: View.VISIBLE
                } else {
                    mHomeViewModel._resetBtnState.value =
                        View.GONE.takeIf { isUserCloseToSetTrackerLevel(binding.mapView.getCurrentListOfMarkers(), zoomLevel) } ?: View.VISIBLE
                }
            }
        } else {
            // A chosen vehicle takes precedence over the fleet list and the markers.
            val vehicle = mHomeViewModel.chosenVehicle.value?.first
            if (vehicle != null) {
                mHomeViewModel._resetBtnState.value = View.GONE.takeIf { isUserCloseToFleetUnitTrackerLevel(vehicle, zoomLevel) } ?: View.VISIBLE
            } else {
                // A null or empty fleet list hides the button at any zoom level.
                if (DataHelper.instance.getFleetList<Any>().isNullOrEmpty()) {
                    mHomeViewModel._resetBtnState.value = View.GONE
                } else {
                    // The same marker check as in trip mode without follow mode.
                    mHomeViewModel._resetBtnState.value =
                        View.GONE.takeIf { isUserCloseToSetTrackerLevel(binding.mapView.getCurrentListOfMarkers(), zoomLevel) } ?: View.VISIBLE
                }
            }
        }
    }
}
