/*
 * Bundles a trip's route line, arrow markers and vehicle for map drawing.
 */
package com.syleno.enduser.data.trips

import com.syleno.enduser.data.fleet.FleetUnit

data class CTMapTripData(
    val rawPolyline: CTRawPolyline?,
    val arrowsMarkers: List<CTTripRawMarker>,
    val vehicle: FleetUnit?
)
