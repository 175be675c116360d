package com.syleno.enduser.ui.screens.pickers.vehicle_picker

import app.data.FleetListRepository
import com.syleno.enduser.ui.screens.vehiclelist.loadFleetList

/**
 * Loads the fleet into DataHelper (vehicle_get_full_list_v5), where the picker reads it.
 */
suspend fun FleetListRepository.getFleetList(): Any? = loadFleetList()
