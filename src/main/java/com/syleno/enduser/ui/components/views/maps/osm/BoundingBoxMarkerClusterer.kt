package com.syleno.enduser.ui.components.views.maps.osm

import android.content.Context
import android.graphics.Canvas
import com.syleno.enduser.ui.components.views.maps.osm.markerclusterer.AbstractMarkerClusterer
import org.osmdroid.bonuspack.clustering.StaticCluster
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import kotlin.math.roundToInt

/**
 * Shows every marker inside the visible bounding box as its own cluster.
 * Markers sharing a position are shown once, and the number of markers
 * shown is limited by the current zoom level.
 */
internal class BoundingBoxMarkerClusterer(mContext: Context) :
    AbstractMarkerClusterer(mContext) {
    /*
     * Up to zoom 5 at most 50 markers are shown, from zoom 22 on all of them,
     * in between 50 for every 5 zoom levels.
     */
    private fun calculateTotalMarkerShown(
        currentZoomLevel: Double,
        totalItem: Int,
    ): Int {
        // Worked example: zoom 12 gives 12 / 5 = 2.4, which rounds to 2, so 100 markers are shown.
        // Zoom 21.9 gives 4.38, so 200.
        var markerShow = totalItem
        if (currentZoomLevel <= ZOOM_MIN) {
            markerShow = BASE_CELL_SHOWN
        } else if (currentZoomLevel >= ZOOM_MAX) {
            //do nothing on the marker shown
        } else {
            // The result is a multiple of BASE_CELL_SHOWN and can exceed totalItem. take() then
            // simply returns everything.
            markerShow = (currentZoomLevel / ZOOM_MIN).roundToInt() * BASE_CELL_SHOWN
        }
        return markerShow
    }

    override fun renderer(
        clusters: ArrayList<StaticCluster>,
        canvas: Canvas,
        mapView: MapView,
    ) {
        // Icons are rebuilt on every draw, so state, label and selection changes show up on the
        // next frame.
        for (cluster in clusters) {
            val marker = buildClusterMarker(cluster, mapView)
            marker.draw(canvas, mapView.projection)
        }
    }

    override fun buildClusterMarker(
        cluster: StaticCluster,
        mapView: MapView,
    ): Marker {
        val marker = cluster.marker as CTMarker

        val choosenMarker =
            if (marker is CTMarker) {
                isChoosenMarker(marker)
            } else {
                false
            }

        val item = marker.vehicle
        // A null vehicle type falls back to 3 and a null bearing to 0.
        val vehicleType = item.out_vehicle_type ?: 3
        val color = item.getStateColor(mContext)
        val soc = marker?.title.orEmpty()
        val registration = marker?.desc
        val createdBy = item.vehicle_name.orEmpty()
        val showDisplayName = isDisplayName
        val showLabel = showLabels
        val icon =
            getMarkerIcon(
                vehicleType = vehicleType,
                colorCode = color,
                registration = soc,
                descName = registration.orEmpty(),
                vehicleName = createdBy,
                isDisplayName = showDisplayName,
                showInfo = showLabel,
                isChoosen = choosenMarker,
                bearing = item.bearing ?: 0,
            )
        marker.setIcon(icon)
        // Centering the anchor places the middle of the icon on the position instead of its bottom
        // edge.
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)

        return marker
    }

    /*
     * One cluster per distinct marker position inside the visible area,
     * up to the zoom based limit.
     */
    override fun clusterer(mapView: MapView): ArrayList<StaticCluster> {
        val lstStaticClusters = ArrayList<StaticCluster>()
        val lstItems =
            mItems
                .asSequence()
                .distinctBy { Pair(it.position.latitude, it.position.longitude) }
                .filter {
                    val b = mapView.boundingBox
                    b.contains(it.position)
                }
        val totalItemShow =
            calculateTotalMarkerShown(
                currentZoomLevel = mapView.zoomLevelDouble,
                totalItem = items.size,
            )
        // The limit is applied after the visibility filter, so it counts only markers inside the
        // bounding box.
        val lstA = lstItems.take(totalItemShow)
        lstStaticClusters.addAll(lstA.map { StaticCluster(it.position).apply { marker = (it) } }.toList())
        return lstStaticClusters
    }

    companion object {
        const val BASE_CELL_SHOWN = 50 // base marker show on 5 zoom changing
        const val ZOOM_MAX = 22.0 // maximum zoom level
        const val ZOOM_MIN = 5.0 // minimum zoom level changing allower
    }
}
