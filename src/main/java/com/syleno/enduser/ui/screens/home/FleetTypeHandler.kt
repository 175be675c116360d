/*
 * Syncs the home screen to a new fleet type: refreshes the chip state first, then checks the
 * matching chip and sets the view model's vehicle-filter value.
 */
package com.syleno.enduser.ui.screens.home

import app.ui.LayoutUtils
import com.syleno.enduser.app.datamodel.DataHelper

// Lambda handler for fleet type changes
class FleetTypeHandler(private val fragment: HomeFragment) {

    suspend operator fun invoke(type: DataHelper.FleetType) {
        fragment.handleChipsStateChange()
        when (type) {
            DataHelper.FleetType.VEHICLE -> {
                fragment.binding.chipSecond.isChecked = true
                fragment.mHomeViewModel.showVehicleFilter.value = 0
            }
            DataHelper.FleetType.ASSET -> {
                fragment.binding.chipFirst.isChecked = true
                fragment.mHomeViewModel.showVehicleFilter.value = 8
                // Only assets also hide the container; any other fleet type changes nothing beyond
                // the chip refresh.
                LayoutUtils.fadeOutAndHide(fragment.binding.linearContainer, null)
            }
            else ->{/* Nothing to do*/
            }
        }
    }
}
