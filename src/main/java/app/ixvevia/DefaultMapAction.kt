/*
 * Switches the simulator map to the default map type, then highlights the matching map button.
 */
package app.ixvevia

import com.syleno.enduser.ui.components.views.maps.MapConstants
import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity

class DefaultMapAction(val activity: IxveViaActivity) : (() -> Unit) {
    override operator fun invoke() {
        val t = MapConstants.MapType.DEFAULT_MAP
        activity.changeMapType(t)
        activity.highlightMapButton(t)
    }
}
