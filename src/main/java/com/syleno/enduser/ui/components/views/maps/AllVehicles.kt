/*
 * Pairs a possibly null fleet list with a filter string that defaults to empty.
 */
package com.syleno.enduser.ui.components.views.maps

import com.syleno.enduser.data.fleet.FleetUnit

data class AllVehicles(var fleetList: List<FleetUnit>?, var filterType: String = "")
