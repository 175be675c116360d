package listeners

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * Marker taps on the maps, by [kind]. 22: a cluster marker of the activity-feed map
 * (app.map.cluster.ClusterMarkerBuilder) zooms in one level, centred on the cluster.
 * Other kinds open the marker's info window, like osmdroid's default.
 */
class MarkerClickHandler(private val kind: Int) : Marker.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
        when (kind) {
            22 -> mapView.controller.animateTo(marker.position, mapView.zoomLevelDouble + 1, null)
            else -> marker.showInfoWindow()
        }
        return true
    }
}
