package geofence.poi.callbacks

import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisFragment

import ui.frame.FrameComparator

/**
 * Stores a received geofence (kind 0) or POI list on the fragment and
 * publishes it sorted to the view model.
 */
class FilteredListHandler(
    private val kind: Int,
    private val fragment: GeoFencesPoisFragment,
) : (List<Any?>) -> Unit {
    override fun invoke(l0: List<Any?>) {
        when (kind) {
            0 -> {
                // The unsorted list stays on the fragment so MapResultHandler can compare against
                // it before publishing.
                fragment.geoFenceList = l0
                val model = fragment.geoFencesViewModel
                val list = l0.sortedWith(FrameComparator(17))
                model.mutableGeoFences.value = list
            }
            else -> {
                // Any kind other than 0 is treated as POIs; their sorted list goes to
                // mutableFenceFilter.
                fragment.poiList = l0
                val model = fragment.geoFencesViewModel
                val list = l0.sortedWith(FrameComparator(18))
                model.mutableFenceFilter.value = list
            }
        }
    }
}
