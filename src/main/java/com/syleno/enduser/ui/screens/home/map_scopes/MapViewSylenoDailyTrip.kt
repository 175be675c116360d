/*
 * Draws one trip on an osmdroid map and keeps its overlays so the next call can replace them.
 * showTrip puts on the trip's polyline, a start icon, arrow markers thinned by on-screen spacing,
 * and the vehicle marker inside the shared bounding-box cluster. Tapping an arrow publishes its
 * raw marker to onTripMarkerClick and puts a highlighted vehicle marker at that point.
 * dailyTripInit collects zoom changes and re-thins the arrows while the common showing type is
 * TRIP. removeTripSelectedMarker clears the tap selection.
 */
package com.syleno.enduser.ui.screens.home.map_scopes

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.syleno.enduser.data.trips.CTMapTripData
import com.syleno.enduser.data.trips.CTTripRawMarker
import com.syleno.enduser.ui.components.views.maps.MapViewSyleno
import com.syleno.enduser.ui.components.views.maps.MapViewSylenoCommon
import com.syleno.enduser.ui.components.views.maps.osm.CTMarker
import com.syleno.enduser.ui.components.views.maps.osm.ColorCode
import com.syleno.mantelematics.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import markers.createMarker
import app.map.marker.DisplayHelpers.getVehicleIconRes
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.IconOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import app.common.dpToPx
import common.isTimeoutExpired

/**
 * Shares overlay state with MapViewSylenoCommon: showingType, the two clusters and the marker list
 * are read and reset here.
 */
class MapViewSylenoDailyTrip(
    private val map: MapViewSyleno,
    private val common: MapViewSylenoCommon
) {

    /**
     * The trip passed to the latest showTrip call; it stays set after removeTripSelectedMarker.
     */
    var tripData: CTMapTripData? = null

    /**
     * The one highlighted vehicle marker placed by an arrow tap, or null when nothing is selected.
     */
    private var tripSelectedBearingMarker: Marker? = null
    /**
     * Replaced on each showTrip whose trip has a vehicle; a trip without a vehicle leaves the
     * previous value in place.
     */
    var vehicleMarker: CTMarker? = null
        private set

    /**
     * Starts as an empty Polyline so the first showTrip can call remove on it without a null
     * check.
     */
    private var tripPolyLines: Polyline = Polyline(null)
    private var tripStartIcon: IconOverlay? = null
    /**
     * Every arrow marker of the current trip; filteredTripBearingMarker is the subset actually
     * added to the overlays.
     */
    private val tripBearingMarker = mutableListOf<Marker>()
    private var filteredTripBearingMarker = listOf<Marker>()

    private val _onTripMarkerClick = MutableStateFlow<CTTripRawMarker?>(null)
    /**
     * Being a StateFlow, it does not emit again when the new value equals the current one.
     */
    val onTripMarkerClick: StateFlow<CTTripRawMarker?> = _onTripMarkerClick

    /**
     * Exposes the full arrow list, not the thinned subset, as a live view of the mutable list.
     */
    val dailyTripMarkers: List<Marker> get() = tripBearingMarker


    /**
     * The flow is cleared even when no marker is selected; the map is redrawn only when a marker
     * was removed.
     */
    fun removeTripSelectedMarker() {
        _onTripMarkerClick.value = null
        tripSelectedBearingMarker?.let {
            map.overlays.remove(it)
            tripSelectedBearingMarker = null
            map.invalidate()
        }

    }

    /**
     * Plain Euclidean distance in pixels, e.g. (0,0) to (3,4) gives 5.0.
     */
    private fun distanceTo(startPoint: Point, endPoint: Point): Double {
        val dx: Double = (startPoint.x - endPoint.x).toDouble()
        val dx2 = Math.pow(dx, 2.0)
        val dy: Double = (startPoint.y - endPoint.y).toDouble()
        val dy2 = Math.pow(dy, 2.0)
        return Math.sqrt(dx2 + dy2)
    }

    // Keeps only the markers that lie far enough apart on screen at the current zoom.
    private fun filterTripMarkers(markers: List<Marker>): List<Marker> {
        val filteredMarkers = mutableListOf<Marker>()
        var lastMarker: Marker

        // An empty list returns an empty result; a one-element list also returns empty because the
        // loop body needs a next marker.
        if (markers.size > 0)
            lastMarker = markers[0]
        else return filteredMarkers.toList()

        // Each marker is kept when the next marker is at least the threshold away from the last
        // kept one. For A, B, C at 0, 30 and 100 dp: A to B fails, so A is dropped; A to C passes,
        // so B is kept; C is never tested itself, giving [B].
        markers.forEachIndexed { index, marker ->
            if (index < markers.size - 1) {
                val currentPoint = lastMarker.position
                val nextPoint = markers[index + 1].position
                if (isAddMarkerPossibleInPixels(currentPoint, nextPoint)) {
                    filteredMarkers.add(marker)
                    lastMarker = markers[index]
                }
            }
        }

        return filteredMarkers.toList()
    }


    private fun getStartIcon(markerLocation: GeoPoint, context: Context): IconOverlay {
        return IconOverlay(
            markerLocation,
            ContextCompat.getDrawable(context, R.drawable.ic_trip_start_loc)
        )
    }

    /**
     * The projection depends on the current zoom, so the same two points can pass at one zoom and
     * fail at another.
     */
    private fun isAddMarkerPossibleInPixels(
        from: GeoPoint,
        to: GeoPoint
    ): Boolean {
        // The 48 dp threshold is turned into pixels before the comparison.
        val minPixelDistance = 48.0f
        val fromPixel = map.projection.toPixels(from, null)
        val toPixel = map.projection.toPixels(to, null)
        return distanceTo(fromPixel, toPixel) >=
                minPixelDistance.dpToPx()
    }

    /**
     * With moveToTrip true all overlays are cleared and geofences and POIs are redrawn when
     * enabled; otherwise only this trip's overlays are removed. onFinish runs synchronously after
     * the final invalidate.
     */
    fun showTrip(
        tripData: CTMapTripData,
        moveToTrip: Boolean = true,
        fromSettings: Boolean = false,
        onFinish: () -> Unit = {}
    ) {

        // Set first because dailyTripInit checks it to decide whether zoom changes re-filter the
        // arrows.
        common.showingType = MapViewSylenoCommon.ShowType.TRIP(fromSettings)
        this.tripData = tripData

        // Clears both clusters and the marker list so markers from the previous view do not
        // remain; the bounding-box cluster is added back near the end.
        common.mRadiusCluster.clearMarker()
        common.mBoundingBoxCluster.clearMarker()
        common.mListofMarkers.clear()


        if (moveToTrip) {
            map.overlays.clear()

            if (common.showGeoFenceOnMap.value == true) {
                common.drawGeoFences(false)
            }

            if (common.showPoiOnMap.value == true) {
                common.showPoiMarkers(false, false) { data, marker ->
                    map.handlePoiMarkerClick(data, marker)
                }
            }

        } else {
            // The other overlays are kept in this case, so only this trip's own overlays are taken
            // off. The selected marker is added back at the end so it stays on top.
            tripSelectedBearingMarker?.let {
                map.overlays.remove(it)
            }
            map.overlays.removeAll(filteredTripBearingMarker)
            map.overlays.remove(common.mBoundingBoxCluster)
            tripStartIcon?.let {
                map.overlays.remove(it)
            }
        }

        // Removing the old polyline before the new one is assigned keeps it from staying on the
        // map when overlays were not cleared.
        map.overlays.remove(tripPolyLines)
        tripPolyLines = tripData.rawPolyline?.getPolyline(map.context) ?: Polyline(null)
        map.overlays.add(tripPolyLines)

        // The old arrows were already removed from the overlays above through the filtered list,
        // so only the list is reset here.
        tripBearingMarker.clear()
        tripData.arrowsMarkers.forEach { rawMarker ->
            tripBearingMarker += rawMarker.getMapMarker(map, map.resources).apply {
                // A tap publishes the raw marker, builds a vehicle marker using that point's
                // ignition and returns true so the tap is treated as handled.
                setOnMarkerClickListener { _, _ ->
                    _onTripMarkerClick.value = rawMarker
                    tripData.vehicle?.let {

                        it.classCopy()?.let { unit ->
                            unit.ignition = rawMarker.ignition
                            val drawableResId = getVehicleIconRes(unit.out_vehicle_type)

                            val drawable = ResourcesCompat.getDrawable(map.context.resources, drawableResId, null)
                            val bitmap: BitmapDrawable? =
                                drawable?.createMarker(
                                    color = ColorCode.getColorByCode(
                                        if (common.mShowColors) {
                                            // With mShowColors on, the unit's own colour code is
                                            // used and the state colour is only the fallback.
                                            unit.out_colour_code ?: unit.getStateColor(map.context)
                                        } else {
                                            unit.getStateColor(map.context)
                                        }
                                    ),
                                    context = map.context,
                                    size = 0,
                                    alpha = 208
                                )

                            CTMarker(map, unit).apply {
                                setAnchor(0.5f, 0.5f)
                                // Returning true makes taps on this marker do nothing further.
                                setOnMarkerClickListener { markerSafe, mapViewSafe -> true }
                                setIcon(bitmap)


                                // The point's latitude and longitude; the position is set
                                // only when both are present.
                                val coordinates = arrayOf(rawMarker.ctGeoPoint.geoPoint.latitude, rawMarker.ctGeoPoint.geoPoint.longitude)
                                if (coordinates.all { element -> element != null }) {
                                    val (lat, lng) = coordinates.filterNotNull()
                                    // The altitude slot carries the vehicle's colour code.
                                    setPosition(
                                        GeoPoint(
                                            lat,
                                            lng,
                                            ColorCode.getColorByCode(unit.getStateColor(map.context))
                                        )
                                    )
                                }

                                setAlpha(0.5f)
                                // Tapping the arrow that is already highlighted leaves it in
                                // place; otherwise the old highlight is swapped for this one.
                                if (tripSelectedBearingMarker?.position != this.position) {
                                    tripSelectedBearingMarker?.let {
                                        map.overlays.remove(it)
                                    }
                                    tripSelectedBearingMarker = this
                                    map.overlays.add(this)
                                    map.invalidate()
                                }
                            }

                        }
                    }

                    true
                }
            }
        }

        // Thinned at the zoom in effect when the trip is shown.
        filteredTripBearingMarker = filterTripMarkers(tripBearingMarker)

        // The vehicle marker goes into the bounding-box cluster rather than straight into the
        // overlays.
        tripData.vehicle?.let {
            vehicleMarker = CTMarker(map, it).apply {
                setAnchor(0.5f, 0.5f)
                setOnMarkerClickListener { markerSafe, mapViewSafe -> true }
                val coordinates = arrayOf(it.latitude, it.longitude)
                if (coordinates.all { element -> element != null }) {
                    val (lat, lng) = coordinates.filterNotNull()
                    setPosition(
                        GeoPoint(
                            lat.toDouble(),
                            lng.toDouble(),
                            ColorCode.getColorByCode(it.getStateColor(map.context))
                        )
                    )
                }
            }
            common.mBoundingBoxCluster.add(vehicleMarker)
        }

        // The start icon is placed at the last point of the polyline; when the trip has no
        // polyline, tripStartIcon keeps its previous value.
        tripData.rawPolyline?.let {
            it.points?.lastOrNull()?.let {
                val startIcon = getStartIcon(
                    markerLocation = it,
                    context = map.context
                )
                tripStartIcon = startIcon
                map.overlays.add(startIcon)
            }
        }

        map.overlays.addAll(filteredTripBearingMarker)
        map.overlays.add(common.mBoundingBoxCluster)
        // When moveToTrip cleared every overlay, this puts a still-selected marker back.
        tripSelectedBearingMarker?.let {
            map.overlays.add(it)
        }

        map.invalidate()
        onFinish()
    }

    // Re-filters the bearing markers when the zoom changes while a trip is shown.
    suspend fun dailyTripInit() {

        // A zoom event is handled only when isTimeoutExpired(300, lastTime) holds, and lastTime is
        // reset on each handled event. Collecting continues until the flow completes or the
        // calling coroutine is cancelled.
        var lastTime = System.currentTimeMillis()
        common.zoomStreamBuffer.collectLatest {
            if (isTimeoutExpired(300, lastTime)) {
                lastTime = System.currentTimeMillis()

                // Zoom changes made after the map has moved away from the TRIP view leave the
                // overlays unchanged.
                if (common.showingType is MapViewSylenoCommon.ShowType.TRIP) {
                    map.overlays.removeAll(filteredTripBearingMarker)
                    filteredTripBearingMarker = filterTripMarkers(tripBearingMarker)
                    map.overlays.addAll(filteredTripBearingMarker)
                    map.invalidate()
                }
            }

        }
    }
}
