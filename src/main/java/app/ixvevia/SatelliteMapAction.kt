/*
 * Switches the simulator map to the satellite map type, then highlights the matching map button.
 */
package app.ixvevia

import com.syleno.enduser.ui.components.views.maps.MapConstants
import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity

class SatelliteMapAction(val activity: IxveViaActivity) : (() -> Unit) {
    override operator fun invoke() {
        val t = MapConstants.MapType.SATELLITE_MAP
        activity.changeMapType(t)
        activity.highlightMapButton(t)
    }
}
