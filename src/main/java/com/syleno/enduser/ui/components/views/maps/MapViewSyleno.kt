/*
 * Shows fleet vehicles as clustered markers, POIs, geofences or a daily trip on an osmdroid map,
 * with the current mode held in common.showingType. All shared state (the two clusterers, the flat
 * marker list, POI and geofence lists, visibility LiveData and the scroll/zoom buffers) lives in
 * MapViewSylenoCommon and is also handed to the daily-trip helper. createAllVehicles filters the
 * fleet into CTMarkers added to both clusterers, then loadClusters ends in loadMarkers, which
 * clears and rebuilds the overlays. Visibility changes reach toggleGeoFenceVisibility and
 * togglePoiVisibility through LiveData observers and throttled streams registered on attach, and
 * each toggle clears all overlays before redrawing. Scroll and zoom events are gated and merged
 * into mapMoveDistinctStream, which is forwarded to mapMoveStreamBuffer for outside collectors.
 */
package com.syleno.enduser.ui.components.views.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import common.isTimeoutExpired
import app.util2.observeThrottled
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.data.fleet.asset.Asset
import com.syleno.enduser.data.map.GeoFenceData
import com.syleno.enduser.data.map.MapPaddings
import com.syleno.enduser.data.map.PoiData
import com.syleno.enduser.ui.components.views.maps.osm.CTMarker
import com.syleno.enduser.ui.components.views.maps.osm.ColorCode
import com.syleno.enduser.ui.screens.home.HomeEventCaller
import com.syleno.enduser.ui.screens.home.map_scopes.MapViewSylenoDailyTrip
import com.syleno.mantelematics.R
import app.map.marker.DisplayHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import app.prefs.PreferencesHolder
import com.syleno.enduser.ui.screens.home.isIdleMode
import app.base.StateFlows

class MapViewSyleno(context: Context, attributeSet: AttributeSet): MapView(context, attributeSet), MapEventsReceiver {

    /**
     * Holds the state shared with dailyTrip: both clusterers, mListofMarkers, poiList,
     * geoFenceList, the visibility LiveData, the scroll and zoom buffers and showingType.
     */
    internal val common = MapViewSylenoCommon(this)

    /**
     * Invoked by the click listener that handlePoiMarkerClick installs, with the PoiData of the
     * tapped marker; while null, a tap only gets osmdroid's default handling.
     */
    internal var poiMarkerClickListener: ((PoiData) -> Unit)? = null

    private val dailyTrip = MapViewSylenoDailyTrip(this, common)

    /**
     * Started in onAttachedToWindow only when viewModelScope was set, and cancelled in
     * onDetachedFromWindow.
     */
    private var geoFenceStreamJob: Job? = null
    private var poiStreamJob: Job? = null

    /**
     * Decoded once by loadClusters on first use and reused for every later cluster load.
     */
    private var clusterIcon: Bitmap? = null

    /**
     * Both toggles start with overlays.clear(), so the overlays left on screen are the ones
     * togglePoiVisibility builds; it redraws the geofences itself when they are enabled. A null
     * LiveData value counts as hidden.
     */
    fun reloadMapComponents() {
        toggleGeoFenceVisibility(common.showGeoFenceOnMap.value ?: false)
        togglePoiVisibility(common.showPoiOnMap.value ?: false)
    }

    fun loadMarkers() {
        // Removes every overlay, including an earlier MapEventsOverlay and cluster, so each path
        // below must re-add what it needs.
        overlays?.clear()
        if (common.showPoiOnMap.value == true) {
            // The callback gets each POI with its marker, and handlePoiMarkerClick attaches the
            // click listener to it.
            common.showPoiMarkers { data, marker ->
                handlePoiMarkerClick(data, marker)
            }
            if(common.showGeoFenceOnMap.value == true) {
                common.drawGeoFences()
            }
            // In POI mode the method stops here, so neither the vehicle cluster nor a
            // MapEventsOverlay is added by this call.
            return
        }

        var idleMode = PreferencesHolder.get(context).isIdleMode()

        if(common.showGeoFenceOnMap.value == true) {
            common.drawGeoFences()
        }

        // Cases: geofences off gives the cluster; geofences on and idle mode gives geofences plus
        // the cluster; geofences on and not idle gives geofences only. A null geofence value
        // matches neither side, so no cluster is shown.
        if (((idleMode && common.showGeoFenceOnMap.value == true) || common.showGeoFenceOnMap.value == false)) { // only open cluster if no geofences pins only
            val eventsOverlay = MapEventsOverlay(this)
            // At index 0 it is drawn first, and since osmdroid passes touch events from the last
            // overlay to the first, it only sees taps no overlay above it consumed. Taps reach
            // singleTapConfirmedHelper through it.
            overlays?.add(0, eventsOverlay)
            ///////////////// MAIN CLUSTER ////////////////////
            common.mIsRadiusClusterOn = PreferencesHolder.get(context).isRadiusClusterOn()

            // createMarker adds every marker to both clusterers, so switching between them needs
            // no rebuild of the markers.
            val renderClusterer = if (common.mIsRadiusClusterOn) common.mRadiusCluster else common.mBoundingBoxCluster

            common.switchClusterTo(renderClusterer)

        }

        invalidate()
    }

    /*
    * Get all vehicles
    * 2. Create a marker to use in the map overlay
    * */
    private fun createMarker(item: FleetUnit, colors: Boolean) {
        val ctMarker = CTMarker(this, item)

        // A tap publishes the marker as CLICK, marks it chosen in both clusterers and returns true
        // so osmdroid does no further handling.
        ctMarker.setOnMarkerClickListener { marker, mapView ->
            mChoosenMarker.value = Pair(ctMarker, HomeEventCaller.CLICK)
            common.mRadiusCluster.setMChoosenMarker(ctMarker)
            common.mBoundingBoxCluster.setMChoosenMarker(ctMarker)
            invalidate()
            true
        }

        if (!MapUtils.isValidGeoCoordination(item.latitude, item.longitude)) {
            return
        }

        // The returned value is carried in the GeoPoint's altitude slot below.
        val idString = setMarkerState(item, colors)

        // The position is set only when both coordinates are non-null; destructuring the filtered
        // array yields latitude then longitude.
        arrayOf(item.latitude, item.longitude).takeIf { elements -> elements.all { it != null } }?.filterNotNull()?.let { (latitude, longitude) ->
            ctMarker.position = GeoPoint(
                latitude.toDouble(), longitude.toDouble(), idString
            )
        }


        // If the selected marker belongs to this unit, the selection is republished with the
        // freshly built marker as DATA_UPDATE, so observers hold the marker now in the clusterers
        // rather than the one cleared in createAllVehicles.
        val vehicleId = mChoosenMarker.value?.first?.vehicle?.id

        if (vehicleId == item.id) {
            mChoosenMarker.value = Pair(ctMarker, HomeEventCaller.DATA_UPDATE)
        }

        common.mRadiusCluster.add(ctMarker)
        common.mBoundingBoxCluster.add(ctMarker)

        // mListofMarkers feeds the zoom helpers, zoomToFleetUnit and getCurrentListOfMarkers.
        common.mListofMarkers.add(ctMarker)
    }

    fun getDailyTrip(): MapViewSylenoDailyTrip {
        return dailyTrip
    }

    fun getAnimationSpeed() : Long {
        return animationSpeed
    }

    fun setMCurrentMapType(mCurrentMapType: MapConstants.MapType) {
        this.mCurrentMapType = mCurrentMapType
    }

    private var mCurrentMapType = MapConstants.MapType.GOOGLE_MAP

    fun getMCurrentMapType(): MapConstants.MapType {
        return mCurrentMapType
    }

    /**
     * The selected vehicle marker with what caused the selection, or null when nothing is
     * selected. Set by marker clicks, createMarker and zoomToFleetUnit, cleared by removeChosen,
     * and read by the zoom helpers.
     */
    var mChoosenMarker = MutableLiveData<Pair<CTMarker, HomeEventCaller>?>(null)

    /**
     * Starts at the zoom level at construction; later updated only inside the window after a
     * programmatic zoom, or set to MIN_ZOOM when there are no vehicle markers.
     */
    var trackingZoomLevel = zoomLevelDouble

    /**
     * Time at which the last programmatic zoom started (construction time at first).
     * trackingZoomLevelSetterDispatcher only adopts the current zoom from this time until
     * animationSpeed + 1000 ms, that is 2000 ms, later.
     */
    private var canSetDefaultZoomLevel = System.currentTimeMillis()

    /**
     * Duration in milliseconds of every animated zoom started from this class.
     */
    private val animationSpeed = 1000L

    // MAP MOVE FLOW
    internal val mapMoveDistinctStream = MutableStateFlow(
        Triple(
            0, 0, zoomLevelDouble
        )
    )

    /**
     * With one extra slot tryEmit never suspends; with no subscriber the value is dropped, and if
     * a subscriber has not taken the buffered value yet, tryEmit returns false and the new value
     * is lost.
     */
    val mapMoveStreamBuffer =
        MutableSharedFlow<Triple<Int, Int, Double>>(extraBufferCapacity = 1)

    /**
     * Set while a zoom animation is seen by the delayed check in onZoom, so its end can be
     * detected once.
     */
    internal var previousZoomIsAnimating = false
    /**
     * Same end-of-animation detection as previousZoomIsAnimating, but driven by dispatchDraw on
     * every frame.
     */
    private var previousDrawIsAnimating = false

    init {
        // Stored in common and registered against the lifecycle owner in onAttachedToWindow.
        common.showGeoFenceObserver = Observer<Boolean> { toggleGeoFenceVisibility(it) }
        common.showPoiObserver = Observer<Boolean> { togglePoiVisibility(it) }

        /** Custom Listener for scroll **/
        addMapListener(object : MapListener {
            override fun onScroll(event: ScrollEvent?): Boolean {
                event?.let {
                    // An event whose x or y is 0 leaves the scroll buffer unchanged.
                    if ((it.x != 0) && (it.y != 0)) {
                        common.scrollStreamBuffer.value = Pair(it.x, it.y)
                    }

                }

                return true
            }

            override fun onZoom(event: ZoomEvent?): Boolean {
                event?.let { event ->
                    common.zoomStreamBuffer.value = this@MapViewSyleno.zoomLevelDouble

                    // 100 ms later: while still animating, the flag is set; the first check that
                    // finds the animation over after it was flagged clears the flag and dispatches
                    // one tracking update. dispatchDraw watches the same transition, so both paths
                    // can dispatch.
                    this@MapViewSyleno.postDelayed({
                        if(this@MapViewSyleno.isAnimating){
                            previousZoomIsAnimating = this@MapViewSyleno.isAnimating
                        }else{
                            if(previousZoomIsAnimating){
                                previousZoomIsAnimating = false
                                trackingZoomLevelSetterDispatcher()

                            }
                        }

                    }, 100)
                }

                return true
            }
        })

        // doOnAttach runs its action once, on the first attach, so these coroutines are not
        // restarted on re-attach; they run in the owner's lifecycle scope and stop when it is
        // destroyed.
        doOnAttach { findViewTreeLifecycleOwner()?.lifecycle?.let {
            it.coroutineScope.launch {
                dailyTrip.dailyTripInit()
            }
        } }


        // MAP MOVE FLOW
        doOnAttach { findViewTreeLifecycleOwner()?.lifecycle?.let {
            it.coroutineScope.launch {
                // Each value passes only when isTimeoutExpired accepts the 200 ms interval against
                // the timestamp of the last passed value, which starts at launch time and is reset
                // only when a value passes; other values are dropped.
                var lastZoomEventTimestamp = System.currentTimeMillis()
                val intervalTime = 200L
                common.zoomStreamBuffer.collectLatest { z ->
                    if(isTimeoutExpired(intervalTime, lastZoomEventTimestamp)){
                        lastZoomEventTimestamp = System.currentTimeMillis()

                        // Combines the latest scroll pair with the new zoom value.
                        mapMoveDistinctStream.value = Triple(
                            common.scrollStreamBuffer.value.first, common.scrollStreamBuffer.value.second, z
                        )
                    }
                }
            }
        } }

        doOnAttach { findViewTreeLifecycleOwner()?.lifecycle?.let {
            it.coroutineScope.launch {
                var lastScrollEventTimestamp = System.currentTimeMillis()
                val intervalTime = 200L
                common.scrollStreamBuffer.collectLatest { s ->
                    if(isTimeoutExpired(intervalTime, lastScrollEventTimestamp)){
                        lastScrollEventTimestamp = System.currentTimeMillis()

                        // The scroll path reads the live zoom level rather than the zoom buffer.
                        mapMoveDistinctStream.value = Triple(s.first, s.second, zoomLevelDouble)
                    }
                }
            }
        } }

        doOnAttach { findViewTreeLifecycleOwner()?.lifecycle?.let {
            it.coroutineScope.launch {
                // Forwards each distinct triple into the shared buffer; trackSetterDispatcherHack
                // emits into that buffer directly as well, so its collectors see both sources.
                mapMoveDistinctStream.collectLatest { v ->
                    mapMoveStreamBuffer.tryEmit(v)
                }

            }
        } }
    }

    /**
     * Stores the data so the visibility toggles can rebuild from it later, then either only
     * records the mode or rebuilds all vehicle markers. onFinish runs synchronously in both cases.
     */
    fun createAllVehicles(vehicle: AllVehicles, onFinish: () -> Unit = { }) {
        var idleMode = PreferencesHolder.get(context).isIdleMode()

        this.allVehicles = vehicle

        // && binds tighter than ||: the early exit happens when POIs are shown, or geofences are
        // shown outside idle mode. Example: idle on, geofences on, POIs off falls through to the
        // vehicles.
        if(common.showGeoFenceOnMap.value == true && !idleMode || common.showPoiOnMap.value == true){
            if(common.showPoiOnMap.value == true) {
                common.showingType = MapViewSylenoCommon.ShowType.POIS
            }else{
                common.showingType = MapViewSylenoCommon.ShowType.GEOFENCES
            }
            onFinish()
            return
        }

        common.showingType = MapViewSylenoCommon.ShowType.VEHICLES

        // The flat list is cleared even when fleetList is null, while the clusterers are cleared
        // only when it is non-null.
        common.mListofMarkers.clear()

        vehicle.fleetList?.let {
            common.mRadiusCluster.clearMarker()
            common.mBoundingBoxCluster.clearMarker()

            val fleetType = DataHelper.getInstance().currentFleetType.value

            // Keeps only units whose class matches the currently selected fleet type.
            val builder = it.filter { fleetType.clazz.isInstance(it) }

            // filterType is matched as literal strings; unknown values keep the whole
            // type-filtered list.
            val filteredStream = when (vehicle.filterType) {
                "R.id.idle" -> {
                    builder.filter{ DataHelper.getInstance().isFleetIdle(it.terminal_event_type_id) }
                }
                "R.id.no_signls" -> {
                    builder.filter{ it.isNoSignal }
                }
                "R.id.ign_on" -> {
                    // Kept: ignition equal to 2, not idle and not without signal.
                    builder.filter {
                        (it.ignition.toString() == "2").let { ignitionOn ->
                            ignitionOn && !DataHelper.getInstance().isFleetIdle(it.terminal_event_type_id) && !(it.isNoSignal)
                        }
                    }
                }
                "R.id.ign_off" -> {
                    // Kept when none of these holds: ignition non-null and not 1, idle, or no
                    // signal. Example: ignition null, not idle, with signal is kept; ignition 2 is
                    // removed.
                    builder.filter {
                        (
                                it.ignition.toString() != "1"
                                        && it.ignition != null
                                        || (DataHelper.getInstance().isFleetIdle(it.terminal_event_type_id))
                                        || (it.isNoSignal)
                        ).not()
                    }
                }
                else -> {
                    builder
                }
            }

            val nonHiddenVehicleList = ArrayList<FleetUnit>()

            // Units flagged is_private are never given a marker.
            filteredStream.forEach { i ->
                if (i.is_private.not()) {
                    nonHiddenVehicleList.add(i)
                }
            }

            nonHiddenVehicleList.forEach { nhVInsertion ->
                createMarker(
                    nhVInsertion,
                    common.mShowColors
                ) //in case of preference change for colors
            }


        }

        // loadClusters ends in loadMarkers, so onFinish runs after the overlays are rebuilt.
        loadClusters()

        onFinish()

    }

    /*
      * Load clusters into the map mainview so we can see them
      * */
    private fun loadClusters() {

        if (clusterIcon == null) {
            // The resource must be a bitmap drawable for this cast to succeed.
            clusterIcon =
                (ResourcesCompat.getDrawable(context.resources, R.drawable.cluster_icon, null) as BitmapDrawable).bitmap
        }

        common.mRadiusCluster.setIcon(clusterIcon)

        // 0.5 centers the cluster icon vertically on its position; only the radius clusterer is
        // styled here.
        common.mRadiusCluster.mAnchorV = (
            0.5f
        )

        // 16 dp converted to pixels: with a density of 2.0 the label text is 32 px.
        common.mRadiusCluster.textPaint.textSize = 16 * context.resources.displayMetrics.density

        this@MapViewSyleno.loadMarkers()

    }

    /**
     * Label, color and display-name settings go to both clusterers so switching between them keeps
     * the look.
     */
    fun showLabels(b: Boolean) {
        common.mRadiusCluster.showLabels(b)
        common.mBoundingBoxCluster.showLabels(b)
    }


    fun showColors(b: Boolean) {

        common.mRadiusCluster.showColors(b)
        common.mBoundingBoxCluster.showColors(b)

        // Read by createAllVehicles at the next rebuild to decide which state value each marker
        // gets.
        common.mShowColors = b
    }

    fun showDisplayName(showDisplayName: String) {
        common.mRadiusCluster.showDisplayName(showDisplayName)
        common.mBoundingBoxCluster.showDisplayName(showDisplayName)
    }


    
    /**
     * Clears the selection in the clusterers only; mChoosenMarker keeps its value.
     */
    fun clearMarkerClusterer() {
        common.mRadiusCluster.setMChoosenMarker(null)
        common.mBoundingBoxCluster.setMChoosenMarker(null)
    }


    fun removeChosen() {

        // Only the radius clusterer is checked; every method here sets or clears both clusterers
        // together.
        if (common.mRadiusCluster.mChoosenMarker != null) {

            common.mRadiusCluster.setMChoosenMarker(null)
            common.mBoundingBoxCluster.setMChoosenMarker(null)
            mChoosenMarker.value = null

            invalidate()
        }
    }

    /**
     * After each frame, detects the change from animating to settled and dispatches one tracking
     * update for it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (isAnimating) {
            previousDrawIsAnimating = isAnimating
        } else if (previousDrawIsAnimating) {
            previousDrawIsAnimating = false
            trackingZoomLevelSetterDispatcher()
        }
    }

    internal fun trackingZoomLevelSetterDispatcher() {
        // Example: a box zoom starts at T; a dispatch at T+1500 updates trackingZoomLevel, one at
        // T+2500 does not, so user zooms long after a programmatic zoom leave it unchanged.
        if ((canSetDefaultZoomLevel <= System.currentTimeMillis()) && (System.currentTimeMillis() <= (canSetDefaultZoomLevel + (animationSpeed + 1000)))) {
            trackingZoomLevel = this@MapViewSyleno.zoomLevelDouble
        }
        // Re-emits the position at 100, 200, 300 and 500 ms to catch the zoom as the animation
        // settles; the last one never updates trackingZoomLevel.
        trackSetterDispatcherHack(100)
        trackSetterDispatcherHack(200)
        trackSetterDispatcherHack(300)
        trackSetterDispatcherHack(500, false)
    }

    // Re-emits the current map position after the given delay, picking up the zoom level once animations settle
    private fun trackSetterDispatcherHack(anim: Long, ownAnimation: Boolean = true) {
        // The window end shrinks by the delay. Example: zoom at T, dispatch at T+1200; the 300 ms
        // task runs at T+1500, within T+1700, and updates; the 100 ms task runs at T+1300, within
        // T+1900, and updates too.
        postDelayed({
            if (ownAnimation) {
                if ((canSetDefaultZoomLevel <= System.currentTimeMillis()) &&
                    (System.currentTimeMillis() <= (canSetDefaultZoomLevel + (animationSpeed + 1000 - anim)))
                ) {
                    trackingZoomLevel = this.zoomLevelDouble
                }
            }

            val currentListen = common.scrollStreamBuffer.value

            // Goes straight to mapMoveStreamBuffer, skipping the 200 ms gate and the distinct
            // check.
            mapMoveStreamBuffer.tryEmit(Triple(currentListen.first, currentListen.second, this.zoomLevelDouble))

        }, anim)
    }

    fun zoomToMarkers() {
        // Posted so it runs after pending layout and queued work; nothing happens while a marker
        // is selected.
        this@MapViewSyleno.post { zoomToMarkersNow(this@MapViewSyleno) }
    }

    fun zoomToDefaultTracking() {
        this@MapViewSyleno.post { zoomToDefaultTrackingNow() }
    }

    /** ZOOM TO BOX **/
    private fun zoomToBox(box: BoundingBox) {
        // Animated fit with no border, zoom capped at 19, over animationSpeed; the timestamp
        // afterwards opens the tracking window.
        this.zoomToBoundingBox(
            box, true, 0, 19.0, animationSpeed
        )
        canSetDefaultZoomLevel = System.currentTimeMillis()
    }

    private fun zoomToDefaultTrackingNow() {
        // TRIP does nothing without trip markers, centers on the vehicle marker when following,
        // else fits all trip markers. POIS and GEOFENCES fit only entries whose lat and lon both
        // parse as numbers.
        when (common.showingType) {
            is MapViewSylenoCommon.ShowType.TRIP -> {
                if (dailyTrip.dailyTripMarkers.isNotEmpty()) {

                    if((common.showingType as
                                MapViewSylenoCommon.ShowType.TRIP).followVehicle){

                        dailyTrip.vehicleMarker?.let {
                            zoomToFleetUnit(it)
                        }
                    }else {

                        zoomToBox(
                            DisplayHelpers.boundingBoxOfMarkers(
                                dailyTrip.dailyTripMarkers, MapPaddings(this, false, 150f, 40f)
                            )
                        )
                    }
                }
            }

            is MapViewSylenoCommon.ShowType.VEHICLES -> {
                // A selected vehicle wins over fitting all markers; with no markers the view falls
                // back to the minimum zoom without opening the tracking window.
                if (mChoosenMarker.value != null) {
                    zoomToFleetUnit(mChoosenMarker.value?.first as Marker)
                } else if (common.mListofMarkers.isEmpty()){
                    val b = MapConstants.Zoom.MIN_ZOOM
                    trackingZoomLevel = b.level
                    controller.zoomTo(b.level, animationSpeed)
                }else{
                    zoomToBox(
                        DisplayHelpers.boundingBoxOfMarkers(common.mListofMarkers, MapPaddings(this, false, 150f, 40f))
                    )
                }
            }

            is MapViewSylenoCommon.ShowType.POIS -> {
                zoomToBox(
                    DisplayHelpers.boundingBoxOfPoints(
                        common.poiList.mapNotNull { poiData: PoiData ->
                            val lat = poiData.lat.toDoubleOrNull()
                            val lng = poiData.lon.toDoubleOrNull()
                            if ((lat != null) && (lng != null)) {
                                GeoPoint(lat, lng)
                            } else {
                                null
                            }
                        }, MapPaddings(this, false, 150f, 40f)
                    )
                )
            }

            is MapViewSylenoCommon.ShowType.GEOFENCES -> {
                zoomToBox(
                    DisplayHelpers.boundingBoxOfPoints(
                        common.geoFenceList.mapNotNull { geofenceData: GeoFenceData ->
                            val lat = geofenceData.lat.toDoubleOrNull()
                            val lng = geofenceData.lon.toDoubleOrNull()
                            if ((lat != null) && (lng != null)) {
                                GeoPoint(lat, lng)
                            } else {
                                null
                            }
                        }, MapPaddings(this, false, 150f, 40f)
                    )
                )
            }
        }
    }

    private fun zoomToMarkersNow(map: MapViewSyleno) {
        // The caller passes this view, so map and this refer to the same map.
        if (map.mChoosenMarker.value == null) {
            map.zoomToBox(
                DisplayHelpers.boundingBoxOfMarkers(map.common.mListofMarkers, null)
            )
        }
    }

    fun drawSingleGeoFence(geoFenceData: GeoFenceData) {
        // Clears previously drawn geofence polygons so only this one remains; other overlays stay.
        common.clearGeofencesPolygons()
        common.drawFromGeoFenceData(geoFenceData)
        val geopoints = geoFenceData.parsePolygon()
        // A geofence whose polygon fails to parse is still drawn but not zoomed to. The box is
        // fitted once the map has its size (before its first layout it has none).
        if(geopoints != null) {
            val box = DisplayHelpers.boundingBoxOfPoints(geopoints, null)
            if (isLayoutOccurred) zoomToBox(box) else addOnFirstLayoutListener { _, _, _, _, _ -> zoomToBox(box) }
        }
        invalidate()
    }

    /**
     * Positions for the current mode; POI and geofence entries whose coordinates do not parse are
     * left out, as in zoomToDefaultTrackingNow.
     */
    fun getCurrentListOfMarkers(): List<GeoPoint> {
        return when (common.showingType) {
            is MapViewSylenoCommon.ShowType.TRIP -> dailyTrip.dailyTripMarkers.map { it.position }

            is MapViewSylenoCommon.ShowType.VEHICLES -> {
                common.mListofMarkers.map {
                    it.position
                }
            }

            is MapViewSylenoCommon.ShowType.POIS -> {
                // Convert PoiData list to List<GeoPoint>
                common.poiList.mapNotNull { poiData: PoiData ->
                    val lat = poiData.lat.toDoubleOrNull()
                    val lng = poiData.lon.toDoubleOrNull()
                    if ((lat != null) && (lng != null)) {
                        GeoPoint(lat, lng)
                    } else {
                        null // Skip invalid entries
                    }
                }
            }

            is MapViewSylenoCommon.ShowType.GEOFENCES -> {
                // Convert GeofenceData list to List<GeoPoint>
                common.geoFenceList.mapNotNull { geofenceData: GeoFenceData ->
                    val lat = geofenceData.lat.toDoubleOrNull()
                    val lng = geofenceData.lon.toDoubleOrNull()
                    if ((lat != null) && (lng != null)) {
                        GeoPoint(lat, lng)
                    } else {
                        null // Skip invalid entries
                    }
                }
            }
        }
    }

    fun getCurrentShowType(): MapViewSylenoCommon.ShowType {
        return common.showingType
    }


    private fun zoomToFleetUnit(marker: Marker) {
        // Centers the marker using the view's measured height, then opens the tracking window.
        MapUtils.centerTheMarkerInVisibleAreaOfMap(
            this@MapViewSyleno, marker, measuredHeight, animationSpeed
        )
        canSetDefaultZoomLevel = System.currentTimeMillis()
    }

    /**
     * Looks up the marker by comparing CTMarker.id with the unit id as a string, so only markers
     * from the last createAllVehicles can match. With no match nothing happens and no toast is
     * shown; if several match, the last one processed stays selected.
     */
    fun zoomToFleetUnit(fleetModel: FleetUnit) {
        if (MapUtils.isValidGeoCoordination(
                fleetModel.latitude, fleetModel.longitude
            )
        ) {

            for (itemMarker in common.mListofMarkers) {
                if ((itemMarker is CTMarker) && itemMarker.id == fleetModel.id.toString()) {
                    mChoosenMarker.value = Pair(itemMarker, HomeEventCaller.DATA_UPDATE)
                    common.mRadiusCluster.setMChoosenMarker(
                        (itemMarker)

                    )
                    common.mBoundingBoxCluster.setMChoosenMarker(
                        (itemMarker)

                    )

                    zoomToFleetUnit(itemMarker)
                }
            }

        } else {
            //No geo coordinates for map
            Toast.makeText(
                context, R.string.No_location_found_for_selected_vehicle, Toast.LENGTH_LONG
            ).show()
        }


    }

    /**
     * With colors on, the value comes from ColorCode for out_colour_code, or the unit's state
     * color when that is null. Otherwise FleetList maps ignition 2 to 3.0 if idle else 2.0,
     * ignition 1 to 1.0, anything else or null to 103.0; Asset gives 2.0 only for the color
     * "#6BA238", else 1.0; other types get 103.0.
     */
    private fun setMarkerState(fleetUnit: FleetUnit, colors: Boolean): Double {
        var idString: Double
        if (colors) {
            var fleetColorCode = fleetUnit.out_colour_code
            if (fleetColorCode == null) {
                fleetColorCode = fleetUnit.getStateColor(context)
            }
            idString = ColorCode.getColorByCode(fleetColorCode)
        } else {
            if (fleetUnit is FleetList) {
                idString = when (fleetUnit.ignition) {
                    Integer.parseInt("2") -> {
                        if (DataHelper.getInstance().isFleetIdle(
                                fleetUnit.terminal_event_type_id
                            )
                        ) {
                            3.0
                        } else 2.0
                    }

                    Integer.parseInt("1") -> {
                        // This branch matched 1, so the non-null assertion holds and the result is
                        // 1.0.
                        fleetUnit.ignition!!.toDouble()
                    }

                    else -> 103.0
                }

            } else if (fleetUnit is Asset) {

                val fleetColorCode = fleetUnit.getStateColor(context)
                idString = when {
                    (fleetColorCode == "#666666") -> 1.0
                    (fleetColorCode != "#6BA238") -> 1.0
                    else -> 2.0
                }
            } else {
                idString = 103.0
            }

        }

        return idString
    }

    /**
     * Latest confirmed tap point from the MapEventsOverlay; as a StateFlow, a tap at a point equal
     * to the previous one does not emit again.
     */
    private val _onSingleTap = MutableStateFlow<GeoPoint?>(null)
    val onSingleTap: StateFlow<GeoPoint?> = _onSingleTap


    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
        _onSingleTap.value = p
        return true
    }

    /**
     * Returning false leaves long presses to other handlers.
     */
    override fun longPressHelper(p: GeoPoint?): Boolean {
        return false
    }

    /**
     * Rebuilds from scratch: draws or clears the polygons, redraws POI markers when shown, then
     * restores the mode's content. A trip is redrawn keeping followVehicle; other modes rebuild
     * vehicles from allVehicles and zoom, and do nothing more when no vehicles were ever loaded.
     */
    private fun toggleGeoFenceVisibility(showGeoFences: Boolean) {
        overlays?.clear()

        if(showGeoFences){
            common.drawGeoFences()
        }else{
            common.clearGeofencesPolygons()
        }

        if(common.showPoiOnMap.value == true) {
            common.showPoiMarkers(false) { data, marker ->
                handlePoiMarkerClick(data, marker)
            }
        }

        when (common.showingType) {
            is MapViewSylenoCommon.ShowType.TRIP -> {
                dailyTrip.tripData?.let {
                    dailyTrip.showTrip(
                        it, false, (common.showingType as
                                MapViewSylenoCommon.ShowType.TRIP).followVehicle)
                }
            }

            is MapViewSylenoCommon.ShowType.VEHICLES,
            is MapViewSylenoCommon.ShowType.POIS,
            is MapViewSylenoCommon.ShowType.GEOFENCES -> {
                allVehicles?.let {
                    createAllVehicles(it) {
                        zoomToDefaultTracking()
                    }
                }
            }
        }
    }


    private fun togglePoiVisibility(showPois: Boolean) {
        overlays?.clear()

        val updatePoi = common.showGeoFenceOnMap.value == true

        if(updatePoi){
            common.drawGeoFences()
        }

        if(showPois){
            // A trip stays the mode while POIs are shown; any other mode becomes POIS, so only
            // TRIP or POIS can be current in the when below.
            if(common.showingType !is MapViewSylenoCommon.ShowType.TRIP) {
                common.showingType = MapViewSylenoCommon.ShowType.POIS
            }
            common.showPoiMarkers(false) { data, marker ->
                handlePoiMarkerClick(data, marker)
            }
            when (common.showingType) {

                is MapViewSylenoCommon.ShowType.TRIP -> {
                    dailyTrip.tripData?.let {
                        dailyTrip.showTrip(
                            it, false, (common.showingType as
                                    MapViewSylenoCommon.ShowType.TRIP).followVehicle)
                    }
                }

                is MapViewSylenoCommon.ShowType.VEHICLES -> null

                is MapViewSylenoCommon.ShowType.POIS -> {

                    zoomToDefaultTracking()
                }

                is MapViewSylenoCommon.ShowType.GEOFENCES -> null
            }
        }else {
            // Hiding POIs removes their cluster, then restores the mode: vehicles are rebuilt
            // without zooming, or the view is just redrawn when none were loaded; POIS and
            // GEOFENCES rebuild through createAllVehicles, which picks the mode again, then zoom.
            common.setPoiCluster(null)

            when (common.showingType) {
                is MapViewSylenoCommon.ShowType.TRIP -> {
                    dailyTrip.tripData?.let {
                        dailyTrip.showTrip(
                            it, false, (common.showingType as
                                    MapViewSylenoCommon.ShowType.TRIP).followVehicle)
                    }
                }

                is MapViewSylenoCommon.ShowType.VEHICLES -> {
                    allVehicles?.let {
                        createAllVehicles(it)
                    } ?: invalidate()
                }

                is MapViewSylenoCommon.ShowType.POIS,
                is MapViewSylenoCommon.ShowType.GEOFENCES -> {
                    allVehicles?.let {
                        createAllVehicles(it) {
                            zoomToDefaultTracking()
                        }
                    }
                }
            }


        }

    }

    /**
     * Must be set before the view attaches for the geofence and POI streams to start; a later call
     * takes effect only on the next attach.
     */
    private var viewModelScope: CoroutineScope? = null

    fun viewModelScope(viewModelScope: CoroutineScope) {
        this.viewModelScope = viewModelScope
    }

    /**
     * Last data passed to createAllVehicles, reused by the visibility toggles to rebuild markers.
     */
    private var allVehicles: AllVehicles? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The observers are registered once the view has its lifecycle owner (it has none while
        // it is built). Observing again with the same owner after a re-attach adds nothing.
        findViewTreeLifecycleOwner()?.let {
            common.showGeoFenceOnMap.observe(
                it, common.showGeoFenceObserver
            )
            common.showPoiOnMap.observe(
                it, common.showPoiObserver
            )

        }

        // Each attach starts new collectors throttled to 500 ms; each delivered list replaces the
        // stored list in common and then triggers the matching toggle to redraw.
        viewModelScope?.let { scope ->
            geoFenceStreamJob = StateFlows.geoFences.observeThrottled(500, scope) { list ->
                val geofenceData: List<GeoFenceData> = list

                common.geoFenceList.clear()
                common.geoFenceList.addAll(geofenceData)

                toggleGeoFenceVisibility(common.showGeoFenceOnMap.value ?: false)

            }
            poiStreamJob = StateFlows.pois.observeThrottled(500, scope) { list ->
                val poiData: List<PoiData> = list

                common.poiList.clear()
                common.poiList.addAll(poiData)

                togglePoiVisibility(common.showPoiOnMap.value  ?: false)

            }
        }
    }

    override fun onDetachedFromWindow() {

        super.onDetachedFromWindow()
        // Only the stream jobs are cancelled here; the LiveData observers end with the lifecycle
        // owner.
        geoFenceStreamJob?.cancel(null)
        poiStreamJob?.cancel(null)

    }

    fun setShowGeoFences(show: Boolean) {
        // LiveData notifies observers even when the same value is set, so the comparison keeps the
        // toggles from rebuilding the overlays for no change.
        if (common.showGeoFenceOnMap.value != show) {
            common.showGeoFenceOnMap.value = show
        }
    }

    fun setShowPoi(show: Boolean) {
        if (common.showPoiOnMap.value != show) {
            common.showPoiOnMap.value = show
        }
    }

    fun handlePoiMarkerClick(poiData: PoiData, marker: Marker) {
        // Replaces any click listener the marker had with one that reports this POI.
        marker.setOnMarkerClickListener { _, _ ->
            poiMarkerClickListener?.invoke(poiData)
            false // Return false to allow MapView to handle default behavior
        }
    }

    /**
     * The default icon is resolved on each call. If generateMarker returns null, nothing changes.
     */
    fun addSinglePoiMarker(poiData: PoiData, icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_poi_marker)) {
        val marker = poiData.generateMarker(this, icon)

        if(marker != null) {

            handlePoiMarkerClick(poiData, marker)

            overlays.run {
                // The overlays are replaced by this single marker, removing clusters, geofences
                // and the MapEventsOverlay until the next rebuild.
                clear()
                add(marker)
            }

            // Animates to the marker over 2000 ms.
            MapUtils.zoomWorldToMarkerAnim(this, marker, 2000)
            invalidate()

        }
    }
}
