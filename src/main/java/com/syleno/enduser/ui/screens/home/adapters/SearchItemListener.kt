/*
 * Holds two click callbacks so list rows can report a tapped vehicle or group. Each method simply
 * forwards its argument to the matching lambda.
 */
package com.syleno.enduser.ui.screens.home.adapters

import com.syleno.enduser.network.apimodel.FleetVehicleModel

class SearchItemListener(
    val vehicleListener: (FleetVehicleModel.FleetList) -> Unit,
    val groupListener: (FleetVehicleModel.FleetList.VehicleGroupList) -> Unit
) {
    fun onClickGroup(group: FleetVehicleModel.FleetList.VehicleGroupList) = groupListener(group)
    fun onClickVehicle(vehicle: FleetVehicleModel.FleetList) = vehicleListener(vehicle)
}
