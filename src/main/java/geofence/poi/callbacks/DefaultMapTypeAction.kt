package geofence.poi.callbacks

import com.syleno.enduser.ui.components.views.maps.MapConstants
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsFragment

/**
 * Switches the fragment's map to the default map type.
 */
class DefaultMapTypeAction(
    private val fragment: GeoFencePoiDetailsFragment,
) : () -> Unit {
    /**
     * Takes no arguments, so it can be passed wherever a () -> Unit callback is expected.
     */
    override fun invoke() {
        val type = MapConstants.MapType.DEFAULT_MAP
        fragment.applyMapType(type)
    }
}
