package observers

import androidx.lifecycle.Observer
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel

/**
 * One observer class for several list screens (the shrinker merged them); kind picks the screen.
 * - 4: geofences/POIs: once a list, filter or query arrives, the loading state ends.
 */
class ListStateObserver(private val kind: Int, private val receiver: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            4 -> if (value != null) (receiver as GeoFencesPoisViewModel).loading.value = false
            else -> throw IllegalArgumentException("ListStateObserver kind $kind")
        }
    }
}
