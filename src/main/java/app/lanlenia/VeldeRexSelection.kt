package app.lanlenia

import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel

/*
 * The vehicle picker's view model as the licence renewal screens drive it.
 */

/** Marks [vehicle] as the picked vehicle of the list (none when null). */
fun VeldeRexViewModel.setSelection(vehicle: FleetList?) = updateVehicles(vehicle)

/** Shows the vehicles whose registration contains [query] (all when null). */
fun VeldeRexViewModel.setSearchQuery(query: String?) = filterVehicles(query.orEmpty())
