/*
 * Wraps either a fleet unit or a fleet group, each with the current search text, as one row type.
 */
package com.syleno.enduser.ui.screens.home.adapters

import com.syleno.enduser.data.fleet.FleetGroup
import com.syleno.enduser.data.fleet.FleetUnit

sealed class HomeVehicleSearchViewItem {
    data class Fleet(val data: FleetUnit, val searchedText: String?) : HomeVehicleSearchViewItem()

    data class Group(val data: FleetGroup, val searchedText: String?) : HomeVehicleSearchViewItem()
}
