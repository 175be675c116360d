/*
 * Gson model for a vehicle group: its id, name, description and the ids of its member vehicles.
 */
package com.syleno.enduser.network.apimodel.fleet

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VehicleGroupRes(
    @SerializedName("group_vehicle_id")
    var groupVehicleId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("vehicles")
    var vehicles: MutableList<Int> = mutableListOf()
)
