package app.hilt.fragment

import app.ui.navigation.DialogHelper
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel
import velderex.VehicleVM

/*
 * Calls the logbook download's handlers make on shared classes, under the names they use.
 */

/** Selects [vehicle] in the picker (nothing happens for null). */
fun VeldeRexViewModel.selectVehicle(vehicle: FleetList?) {
    if (vehicle != null) selectVehicle(VehicleVM(vehicle, true))
}

/** An information dialog with [title] over [message]. */
fun DialogHelper.showInfoDialog(title: String, message: String?) {
    showInfoDialog(if (message.isNullOrEmpty()) title else "$title\n\n$message")
}
