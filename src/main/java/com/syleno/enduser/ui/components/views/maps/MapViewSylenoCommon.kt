package com.syleno.enduser.ui.components.views.maps

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.syleno.enduser.data.map.GeoFenceData
import com.syleno.enduser.data.map.PoiData
import com.syleno.enduser.ui.components.views.maps.osm.BoundingBoxMarkerClusterer
import com.syleno.enduser.ui.components.views.maps.osm.RadiusMarkerClusterer
import com.syleno.enduser.ui.components.views.maps.osm.markerclusterer.AbstractMarkerClusterer
import kotlinx.coroutines.flow.MutableStateFlow
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon

/**
 * The state MapViewSyleno and its daily-trip scope share: what the map shows, the two vehicle
 * clusterers (every vehicle marker is in both), the geofence and POI layers and the raw scroll and
 * zoom streams.
 */
class MapViewSylenoCommon(private val map: MapViewSyleno) {

    /** What the map is showing; TRIP carries whether the vehicle is followed. */
    sealed class ShowType {
        object VEHICLES : ShowType()
        object POIS : ShowType()
        object GEOFENCES : ShowType()
        class TRIP(val followVehicle: Boolean) : ShowType()
    }

    var showingType: ShowType = ShowType.VEHICLES

    val mRadiusCluster = RadiusMarkerClusterer(map.context)
    internal val mBoundingBoxCluster = BoundingBoxMarkerClusterer(map.context)

    /** Read from the preferences on each loadMarkers; picks which clusterer is drawn. */
    var mIsRadiusClusterOn = true
    var mShowColors = false

    /** Every vehicle marker on the map, for zoom bounds and the lookup by vehicle id. */
    val mListofMarkers = ArrayList<Marker>()

    val showGeoFenceOnMap = MutableLiveData(false)
    val showPoiOnMap = MutableLiveData(false)
    lateinit var showGeoFenceObserver: Observer<Boolean>
    lateinit var showPoiObserver: Observer<Boolean>

    /** Last scroll offset (x, y) and last zoom level, sampled by the map-move flow. */
    val scrollStreamBuffer = MutableStateFlow(Pair(0, 0))
    val zoomStreamBuffer = MutableStateFlow(map.zoomLevelDouble)

    val geoFenceList = ArrayList<GeoFenceData>()
    val poiList = ArrayList<PoiData>()

    private val geoFencePolygons = ArrayList<Polygon>()
    private var poiCluster: FolderOverlay? = null

    /** Puts [clusterer] on the map in place of the other vehicle clusterer. */
    fun switchClusterTo(clusterer: AbstractMarkerClusterer) {
        map.overlays.remove(mRadiusCluster)
        map.overlays.remove(mBoundingBoxCluster)
        map.overlays.add(clusterer)
    }

    /** Draws every stored geofence as a polygon in its colour. */
    fun drawGeoFences(invalidate: Boolean = true) {
        clearGeofencesPolygons()
        geoFenceList.forEach { drawFromGeoFenceData(it) }
        if (invalidate) map.invalidate()
    }

    fun clearGeofencesPolygons() {
        map.overlays.removeAll(geoFencePolygons)
        geoFencePolygons.clear()
    }

    /** Adds one geofence's polygon; a geofence whose shape does not parse is skipped. */
    fun drawFromGeoFenceData(geoFenceData: GeoFenceData) {
        val points = geoFenceData.parsePolygon() ?: return
        if (points.isEmpty()) return
        val color = try {
            Color.parseColor(geoFenceData.colour)
        } catch (e: RuntimeException) {
            Color.BLUE
        }
        val polygon = Polygon(map)
        polygon.points = points
        polygon.title = geoFenceData.geofence_name
        polygon.outlinePaint.color = color
        polygon.fillPaint.color = Color.argb(60, Color.red(color), Color.green(color), Color.blue(color))
        map.overlays.add(polygon)
        geoFencePolygons.add(polygon)
    }

    /**
     * Puts a marker for every stored POI on the map, in one layer; [onMarker] gets each POI with
     * its marker (MapViewSyleno sets the click listener there).
     */
    fun showPoiMarkers(
        invalidate: Boolean = true,
        showLabels: Boolean = true,
        onMarker: (PoiData, Marker) -> Unit,
    ) {
        val folder = FolderOverlay()
        poiList.forEach { poiData ->
            val marker = poiData.generateMarker(map, poiData.generateDrawable(map.context, showLabels)) ?: return@forEach
            onMarker(poiData, marker)
            folder.add(marker)
        }
        setPoiCluster(folder)
        if (invalidate) map.invalidate()
    }

    /** Replaces the POI layer; null only removes it. */
    fun setPoiCluster(cluster: FolderOverlay?) {
        poiCluster?.let { map.overlays.remove(it) }
        poiCluster = cluster
        cluster?.let { map.overlays.add(it) }
    }
}
