package com.syleno.enduser.ui.screens.pickers.vehicle_picker

import com.syleno.enduser.data.fleet.FleetList

/** The same row with the given vehicle or selection. */
fun velderex.VehicleVM.copy(vehicle: FleetList = this.vehicle, selected: Boolean = this.selected): velderex.VehicleVM =
    velderex.VehicleVM(vehicle, selected)
