/*
 * Gson model for a fleet response holding the vehicle list, vehicle groups and asset trackers.
 */
package com.syleno.enduser.network.apimodel.fleet

import androidx.annotation.Keep
import com.syleno.enduser.network.apimodel.fleet.asset.AssetRes
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults when a key is absent; an explicit JSON null is still stored.
 */
@Keep
data class FleetRes (
    @SerializedName("fleetlist")
    var fleetlist: List<VehicleRes>? = emptyList(),
    @SerializedName("vehiclegroup")
    val vehicleGroup: List<VehicleGroupRes>? = emptyList(),
    @SerializedName("assetTrackers")
    val assetTrackers: List<AssetRes>? = null
)
