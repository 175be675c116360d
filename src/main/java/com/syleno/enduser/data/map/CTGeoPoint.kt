/*
 * Pairs a map coordinate with optional speed readings and a text timestamp.
 */
package com.syleno.enduser.data.map

import org.osmdroid.util.GeoPoint

data class CTGeoPoint(
    val roadSpeed: Int?,
    val speed: Int?,
    val geoPoint: GeoPoint,
    val timestamp: String?
)
