/*
 * Routes a loaded result to a fragment according to the kind fixed at construction. Kinds 0 and 1
 * take a single geofence or POI: they draw it on the details fragment's map, set the toolbar title
 * and log an analytics event. Every other kind treats the value as a list and passes it to the
 * list overload. That overload converts the entries to map components, sorts them with a
 * comparator chosen by kind and gives them to the list fragment's adapter. Kinds 2 and 3 also
 * publish to the shared StateFlows.
 */
package geofence.poi.callbacks

import app.base.StateFlows
import app.databinding.GeoFencePoiDetailsBinding
import app.util2.AnalyticsTracker

import com.syleno.enduser.data.map.GeoFenceData
import com.syleno.enduser.data.map.PoiData
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.enduser.ui.components.views.maps.MapViewSyleno
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsFragment
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisFragment

import ui.frame.FrameComparator

/**
 * Handles loaded geofence/POI data for the receiving fragment.
 *
 * Kinds: 0 single geofence, 1 single POI (details fragment);
 * 2 geofences, 3 POIs, 4 filtered geofences, 5 filtered POIs (list fragment).
 */
class MapResultHandler(
    private val kind: Int,
    private val receiver: Any,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // The receiver is cast inside each branch, so a receiver that does not match its kind
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val data = o as GeoFenceData?
                val frag = receiver as GeoFencePoiDetailsFragment
                // A null result does nothing: nothing is drawn, the title is unchanged and no
                // event is logged.
                if (data != null) {
                    (frag.binding as GeoFencePoiDetailsBinding).mapView.drawSingleGeoFence(data)
                    (frag.activity as? BaseActivity2)?.changeToolbarTitle(data.geofence_name)
                    frag.context?.let { AnalyticsTracker.track(it, "showGeofenceDetails") }
                }
                Unit
            }
            1 -> {
                val data = o as PoiData?
                val fr = receiver as GeoFencePoiDetailsFragment
                if (data != null) {
                    val mapView: MapViewSyleno = (fr.binding as GeoFencePoiDetailsBinding).mapView
                    // The marker drawable is built with requireContext, which throws if the
                    // fragment is detached.
                    mapView.addSinglePoiMarker(data, data.generateDrawable(fr.requireContext()))
                    (fr.activity as? BaseActivity2)?.changeToolbarTitle(data.name)
                    fr.context?.let { AnalyticsTracker.track(it, "showPointsOfInterestDetails") }
                }
                Unit
            }
            else -> invoke(o as List<*>?)
        }
    }

    /**
     * Reached from invoke(Any?) for every kind other than 0 and 1, but it can also be called
     * directly.
     */
    fun invoke(list: List<*>?) {
        when (kind) {
            2 -> {
                val fragment = receiver as GeoFencesPoisFragment
                if (list != null) {
                    // Lists are compared by element equality, so receiving the stored list again
                    // skips the emit but still refreshes the adapter.
                    if (fragment.geoFenceList != list) {
                        StateFlows.geoFences.tryEmit(list.filterIsInstance<GeoFenceData>())
                    }
                    // Unlike the emit above, which drops entries that are not GeoFenceData, this
                    // mapping casts every element.
                    fragment.mapComponentsAdapter.setList(list.map { (it as GeoFenceData).toMapComponent(fragment.requireContext()) }.sortedWith(FrameComparator(15)))
                }
                Unit
            }

            3 -> {
                val fragment = receiver as GeoFencesPoisFragment
                if (list != null) {
                    if (fragment.poiList != list) {
                        StateFlows.pois.tryEmit(list.filterIsInstance<PoiData>())
                    }
                    fragment.mapComponentsAdapter.setList(list.map { (it as PoiData).toMapComponent(fragment.requireContext()) }.sortedWith(FrameComparator(16)))
                }
                Unit
            }

            // Filtered results only refresh the adapter. They never touch the shared flows or the
            // fragment's stored lists.
            4 -> {
                val fragment = receiver as GeoFencesPoisFragment
                if (list != null) {
                    fragment.mapComponentsAdapter.setList(list.map { (it as GeoFenceData).toMapComponent(fragment.requireContext()) }.sortedWith(FrameComparator(11)))
                } else {
                    // No filtered list: fall back to all geofences
                    (fragment.geoFencesViewModel.geoFences.value)?.let { fromFlow ->
                        fragment.mapComponentsAdapter.setList(fromFlow.map { it.toMapComponent(fragment.requireContext()) }.sortedWith(FrameComparator(12)))
                    }
                }
                Unit
            }

            else -> {
                // Kind 5 and any other unlisted kind land here and treat the elements as PoiData.
                // The null fallback reads the view model's fenceFilter value and leaves the
                // adapter unchanged if that is also null.
                val fragment = receiver as GeoFencesPoisFragment
                if (list != null) {
                    fragment.mapComponentsAdapter.setList(list.map { (it as PoiData).toMapComponent(fragment.requireContext()) }.sortedWith(FrameComparator(13)))
                } else {
                    // No filtered list: fall back to all POIs
                    (fragment.geoFencesViewModel.fenceFilter.value)?.let { fromFlow ->
                        fragment.mapComponentsAdapter.setList(fromFlow.map { it.toMapComponent(fragment.requireContext()) }.sortedWith(FrameComparator(14)))
                    }
                }
                Unit
            }
        }
    }
}
