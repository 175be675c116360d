package com.syleno.enduser.network.apimodel.fleet

import androidx.annotation.Keep
import com.syleno.enduser.network.apimodel.fleet.asset.AssetRes
import sg.b_2

@Keep
data class FleetRes (
    @b_2("fleetlist")
    var fleetlist: List<VehicleRes>? = emptyList(),
    @b_2("vehiclegroup")
    val vehicleGroup: List<VehicleGroupRes>? = emptyList(),
    @b_2("assetTrackers")
    val assetTrackers: List<AssetRes>? = null
)
