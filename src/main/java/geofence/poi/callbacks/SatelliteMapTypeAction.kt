package geofence.poi.callbacks

import com.syleno.enduser.ui.components.views.maps.MapConstants
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsFragment

/**
 * Switches the fragment's map to the satellite map type.
 */
class SatelliteMapTypeAction(
    private val fragment: GeoFencePoiDetailsFragment,
) : () -> Unit {
    /**
     * Each call reapplies the satellite type, even if it is already active.
     */
    override fun invoke() {
        val type = MapConstants.MapType.SATELLITE_MAP
        fragment.applyMapType(type)
    }
}
