package geofences

import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisFragment
import geofence.poi.callbacks.FilteredListHandler

/**
 * Collects the shared geofence (kind 0) or POI (kind 1) list for the list fragment: the list is
 * kept on the fragment and published sorted to its view model (FilteredListHandler). While no map
 * has loaded the list yet (it is empty), the screen asks the server once itself.
 */
class MapComponentCollector(
    private val fragment: GeoFencesPoisFragment,
    private val kind: Int,
) : (List<Any?>) -> Unit {
    private var loadRequested = false

    override fun invoke(list: List<Any?>) {
        FilteredListHandler(kind, fragment).invoke(list)
        if (list.isEmpty() && !loadRequested) {
            loadRequested = true
            fragment.poisViewModel.loadMapComponents(false)
        }
    }
}
