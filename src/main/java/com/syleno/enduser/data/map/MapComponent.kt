/*
 * Holds one map entry's identity, display data and optional GeoFenceData or PoiData; address and
 * drawable stay mutable.
 */
package com.syleno.enduser.data.map

import android.graphics.drawable.Drawable

data class MapComponent(
    val id: String,
    val name: String,
    var address: String?,
    var drawable: Drawable? = null,
    val type: Int,
    val geoFenceData: GeoFenceData? = null,
    val poiData: PoiData? = null
)
