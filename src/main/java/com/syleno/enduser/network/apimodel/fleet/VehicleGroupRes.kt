package com.syleno.enduser.network.apimodel.fleet

import androidx.annotation.Keep
import sg.b_2

/**
 * vehicles holds Int values, not VehicleRes objects, and is never null.
 */
@Keep
data class VehicleGroupRes(
    @b_2("group_vehicle_id")
    var groupVehicleId: Int? = null,
    @b_2("name")
    var name: String? = null,
    @b_2("description")
    var description: String? = null,
    @b_2("vehicles")
    var vehicles: MutableList<Int> = mutableListOf()
)
