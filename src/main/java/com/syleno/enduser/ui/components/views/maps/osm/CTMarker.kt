/*
 * Wraps a fleet unit as an osmdroid map marker, taking the marker's id, title, description and
 * position from that unit.
 */
package com.syleno.enduser.ui.components.views.maps.osm

import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.data.fleet.asset.Asset
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class CTMarker(mapView: MapView?, val vehicle: FleetUnit) : Marker(mapView) {
    var desc = ""

    init {
        this.id = vehicle.id.toString()
        if (vehicle is FleetList) {
            this.title = vehicle.registration
            desc = vehicle.clientVehicleDescription.orEmpty()
        } else if (vehicle is Asset) {
            this.title = vehicle.vehicle_name
            desc = vehicle.clientVehicleDescription.orEmpty()
        }
        val list = arrayOf(vehicle.latitude, vehicle.longitude)
        // The position is set only when both latitude and longitude are non-null, so s[0] is
        // always the latitude and s[1] the longitude.
        if (list.all { it != null }) {
            val s = list.filterNotNull()
            val p = GeoPoint(s[0].toDouble(), s[1].toDouble())
            position = p
        }
    }
}
