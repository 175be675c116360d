/*
 * Holds a geofence list and its groups from one JSON reply; groups stay untyped, so Gson gives
 * plain maps, lists or numbers.
 */
package com.syleno.enduser.network.apimodel

import com.syleno.enduser.data.map.GeoFenceData

import com.google.gson.annotations.SerializedName

data class GetGeoFencesResponse(
    @SerializedName("ct_fleet_get_geofence") val geoFenceList: MutableList<GeoFenceData>,
    @SerializedName("ct_fleet_get_geofence_groups") val geoFenceGroups: List<Any?>?
)
