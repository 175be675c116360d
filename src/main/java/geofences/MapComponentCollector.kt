package geofences

import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisFragment
import geofence.poi.callbacks.FilteredListHandler

/**
 * Collects the shared geofence (kind 0) or POI (kind 1) list for the list fragment: the list is
 * kept on the fragment and published sorted to its view model (FilteredListHandler).
 */
class MapComponentCollector(
    private val fragment: GeoFencesPoisFragment,
    private val kind: Int,
) : (List<Any?>) -> Unit {
    override fun invoke(list: List<Any?>) {
        FilteredListHandler(kind, fragment).invoke(list)
    }
}
