package com.syleno.enduser.network.apimodel

import com.syleno.enduser.data.map.PoiData
import com.google.gson.annotations.SerializedName

/**
 *
 * Models data class, holds vehicle POI parameters.
 * @params poiList is the list of poi associated with vehicle.
 */

data class GetPOIsResponse (
    @SerializedName("ct_fleet_get_poi")
    val poiList: List<PoiData>
)
