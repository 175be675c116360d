/*
 * Shows a recorded vehicle trip on an osmdroid map, with a vehicle marker, direction arrows and
 * map-type switching. Trip samples from DataHelper are turned into CTGeoPoints and pushed into the
 * view model's multiPointMarker LiveData. Each emission replaces initialPoints and passes the raw
 * samples to TripsDataUpdater. buildRoute copies initialPoints into tripPoints, builds odometer
 * distance labels, draws the route line, zooms to the trip and adds start and end icons. Zoom
 * events redraw the arrows at most once a second, and a map-type change clears every overlay and
 * rebuilds them in a fixed order.
 */
package com.syleno.enduser.ui.screens.features.trips.simulator

import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import extensions.setSafeOnClickListener
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.map.CTGeoPoint
import com.syleno.enduser.network.apimodel.VehicleTripModel
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.enduser.ui.components.views.maps.MapConstants
import com.syleno.enduser.ui.components.views.maps.MapUtils
import com.syleno.enduser.ui.components.views.maps.osm.ColorCode
import com.syleno.mantelematics.R
import app.sheet.MapTypeSheetController
import app.databinding.MapChartBinding
import app.map.marker.DisplayHelpers
import app.map.marker.VehicleMarkerRenderer
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kotlin.math.pow
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.IconOverlay
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.overlay.TilesOverlay
import app.util3.MiscUtils
import app.ixvevia.ZoomToBoundsListener
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent

/**
 * Implements Polyline.OnClickListener so buildRoute can pass itself to the route line, and
 * MapListener so onZoom receives zoom events once onCreated registers it.
 */
class IxveViaActivity : BaseActivity2(), Polyline.OnClickListener, MapListener {
    override val binding: MapChartBinding
        get() = super.binding as MapChartBinding
    override val layoutRes = R.layout.activity_trips_simulator
    val allTripPoints: ArrayList<VehicleTripModel> = ArrayList() // Contains all trip points (without initialPoints)
    val tripPoints = ArrayList<CTGeoPoint>() // Main trip points list which will be displayed on map
    val initialPoints: ArrayList<CTGeoPoint> = ArrayList() // Initial trip points
    /**
     * Rebuilt on every buildRoute; it holds at most one polyline, because the line is only created
     * when the loop reaches the last point.
     */
    val routeOverlays = ArrayList<Polyline>()
    /**
     * Distance label strings, one per gap between consecutive valid samples, or a single zero
     * label when there are fewer than two; the first entry is repeated when a one-point trip is
     * padded.
     */
    val distances = ArrayList<Any>()
    /**
     * Every use goes through a safe call, so pause, resume and cancel do nothing while it is null.
     */
    var animator: ValueAnimator? = null
    /** Where the playback is on the chart (its x), as the animator moves it. */
    var scaleFactor = 0f
    /**
     * Set in onCreated; buildRoute reads it for the route colour, so a route built before that
     * would get colour 0.
     */
    var routeColor = 0
    /**
     * Exposed as a Java field; changeMapType stores the current zoom here before it redraws the
     * arrows.
     */
    @JvmField var zoomLevel: Double = 0.0
    var markerRotation = 0f
    /**
     * Time of the last zoom that redrew arrows; starting at 0 lets the first zoom event through.
     */
    var lastZoomTime = 0L
    var showLabel = false
    /**
     * All three lateinit fields are assigned in onCreated; mTilesOverlay is replaced on every
     * map-type change.
     */
    lateinit var mTilesOverlay: TilesOverlay
    lateinit var mVehicleMarker: Marker
    lateinit var bottomSheetBehavior: MapTypeSheetController

    companion object {
        /**
         * Sentinel for viewModel.anchorX/anchorY meaning no anchor is set; a real anchor at pixel
         * 0 looks the same.
         */
        const val NO_SELECTION: Int = 0
        const val playDurationMs: Long = 12000
        const val frameDelayMs: Long = 500
        /**
         * Marker anchors are fractions of the icon size: 0.5 centres the arrow on its point.
         */
        const val arrowAnchor = 0.5f
        const val vehicleAnchorX = 0.5f
        /**
         * With 0.57 the vehicle icon's anchor sits a little below its vertical centre.
         */
        const val vehicleAnchorY = 0.57f
        /**
         * Pixel padding passed to zoomToBoundingBox so the route does not touch the map edges.
         */
        const val boundingBoxPadding: Int = 100
        /**
         * Fragment result key; when a result arrives under it, the vehicle marker is added to the
         * map.
         */
        const val ALERT_NO_LOCATION_DIALOG = "NO_LOCATION_FOUND_DIALOG"

        /** The screen's binding, for its Java listeners. */
        @JvmStatic
        fun bindingOf(activity: IxveViaActivity): MapChartBinding = activity.binding
    }

    val viewModel: IxveViaViewModel by viewModels()

    /** The view model, for the animator's listeners (Java). */
    fun getViewModel4(): IxveViaViewModel = viewModel
    /**
     * True while the map centre lies inside the view model's min/max box; the camera button sets
     * it back to true.
     */
    var isCentered = true
    /**
     * Keeps the arrows this class added so the next redraw removes exactly those overlays.
     */
    private val arrowMarkers = ArrayList<Marker>()

    /**
     * Places arrows so they are spaced by zoom: one is added when the distance from the last
     * arrow's point to the next point reaches 12 * 2^(18 - zoom) metres. At zoom 16 that is 48 m,
     * at 18 it is 12 m, and at 10 it is 3072 m.
     */
    fun drawDirectionArrows(newZoomLevel: Double) {
        // Old arrows are removed first so repeated zooms do not stack copies on the map.
        if (arrowMarkers.isNotEmpty()) {
            binding.mapView.overlays.removeAll(arrowMarkers)
            arrowMarkers.clear()
        }
        if (tripPoints.isNotEmpty()) {
            var lastAddedPoint = tripPoints[0]
            val middleArrow = ContextCompat.getDrawable(this, R.drawable.ic_navigation)
            val middleArrowOverspeed =
                ContextCompat.getDrawable(this, R.drawable.ic_navigation_over_speed)
            tripPoints.forEachIndexed { index, _ ->

                if (index + 1 <= tripPoints.size - 1) {
                    // The below is ensure to separate arrows in the trip points
                    if ((lastAddedPoint.geoPoint
                            .distanceToAsDouble(tripPoints[index + 1].geoPoint)
                                >= (2.0.pow(19.0 - newZoomLevel - 1)) * 12)
                    ) {
                        val marker = Marker(binding.mapView)
                        marker.setAnchor(arrowAnchor, arrowAnchor)
                        // A point counts as overspeed when speed exceeds roadSpeed; a missing
                        // speed reads as 0 and a missing roadSpeed as 99999999, so either gives
                        // the normal arrow.
                        marker.icon = if ((lastAddedPoint.speed?.toInt()
                                ?: 0) > (lastAddedPoint.roadSpeed?.toInt() ?: 99999999)
                        ) middleArrowOverspeed else middleArrow
                        marker.id = "$index"
                        // The bearing is taken from the previous arrow point to the next point
                        // before lastAddedPoint moves on.
                        marker.rotation = MiscUtils.getBearingBetweenPoints(
                            lastAddedPoint.geoPoint,
                            tripPoints[index + 1].geoPoint
                        )
                        // The arrow sits on the current point, and later spacing is measured from
                        // it.
                        lastAddedPoint = tripPoints[index]
                        marker.position = lastAddedPoint.geoPoint
                        binding.mapView.overlays.add(marker)

                        arrowMarkers.add(marker)
                        // Returning false leaves the tap unconsumed.
                        marker.setOnMarkerClickListener { marker2, map2 ->
                            false
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the first and last trip points, so tripPoints must not be empty; for a padded
     * one-point trip both icons land on the same spot.
     */
    fun addStartEndMarkers() {
        val b = tripPoints[0].geoPoint
        val startLocIcon = ContextCompat.getDrawable(this, R.drawable.ic_trip_start_loc)
        val startLocMarker = IconOverlay(b, startLocIcon)

        val eIcon = ContextCompat.getDrawable(this, R.drawable.ic_trip_end_loc)
        val endLocMarker = IconOverlay(
            tripPoints[tripPoints.size - 1].geoPoint,
            eIcon
        )

        // Refreshes the vehicle icon; the marker itself is not added here.
        updateVehicleMarker()

        // Added after the route lines, so the icons draw above them.
        binding.mapView.overlays.add(startLocMarker)
        binding.mapView.overlays.add(endLocMarker)
        binding.mapView.invalidate()
    }

    /**
     * Resets the route lists from initialPoints and the view model's samples, then draws the
     * route, zooms and adds the end markers, in that order.
     */
    fun buildRoute() {
        tripPoints.clear()
        distances.clear()
        tripPoints.addAll(initialPoints)
        allTripPoints.clear()
        // Samples with invalid coordinates are dropped before distances are summed.
        allTripPoints.addAll(viewModel.tripData.data.filter {
            MapUtils.isValidGeoCoordination(
                GeoPoint(it.latitude, it.longitude)
            )
        })
        // Cumulative distance labels from the odometer readings
        var distance = 0.0
        viewModel.distanceLabels.clear()
        // For n samples this makes n - 1 running totals of odometer differences divided by 1000:
        // readings 1000, 3500 and 4000 give 2.5 then 3.0. A missing reading counts as 0.
        for (i in 0 until allTripPoints.size - 1) {
            val odometerStart = allTripPoints[i].odometer ?: 0L
            val odometerEnd = allTripPoints[i + 1].odometer ?: 0L
            distance += (odometerEnd - odometerStart) / 1000.0
            viewModel.distanceLabels.add(
                formatDistance(viewModel.app, distance)
            )
        }
        // Ensures at least one label, so distances[0] exists below.
        if (viewModel.distanceLabels.isEmpty()) {
            viewModel.distanceLabels.add(
                formatDistance(viewModel.app, 0.0)
            )
        }
        distances.addAll(viewModel.distanceLabels)

        // A single point is duplicated so the route has two points and distances gets a matching
        // entry.
        if (tripPoints.size == 1) {
            tripPoints.add(tripPoints[0].copy())
            distances.add(distances[0])
        }
        routeOverlays.clear()
        val polylinePoints = ArrayList<GeoPoint>()
        // Invalid points are skipped, and the line is only created at the last index, and only if
        // at least two valid points were collected.
        tripPoints.forEachIndexed { index, geoPoint ->
            if (MapUtils.isValidGeoCoordination(geoPoint.geoPoint)) {
                polylinePoints.add(geoPoint.geoPoint)
            }
            // Build the route polyline once the last point is reached
            if (index == tripPoints.size - 1) {
                if (polylinePoints.size > 1) {
                    val overlay = Polyline(binding.mapView)
                    overlay.isVisible = true
                    overlay.outlinePaint.strokeCap = Paint.Cap.ROUND
                    overlay.outlinePaint.style = Paint.Style.FILL
                    overlay.outlinePaint.color = routeColor
                    overlay.outlinePaint.strokeWidth = 10F
                    overlay.setPoints(polylinePoints)
                    // The activity is passed here as its click listener.
                    overlay.setOnClickListener(this)
                    routeOverlays.add(overlay)
                }
                polylinePoints.clear()
            }
        }

        // Route lines are added after the tiles so they draw above them.
        binding.mapView.overlays.addAll(routeOverlays)
        routeOverlays.forEach { overlay ->
            val outline = overlay.actualPoints
            outline.size
            for (segment in outline) {
            }
        }
        // Zooms before the end markers are added; zoomToTrip returns at once on an empty route.
        zoomToTrip()
        if (tripPoints.isNotEmpty()) addStartEndMarkers()
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        showProgressDialog()
        binding.lifecycleOwner = this
        showLabel = preferencesManager.getMapLabels()
        routeColor = ContextCompat.getColor(this, R.color.syleno_orange)
        binding.toolbarInclude.toolbar.setTitle(R.string.Trips)
        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        val tripData = viewModel.tripData
        val defaultMarkers = ArrayList<CTGeoPoint>()
        // Leading samples with invalid coordinates are skipped only while defaultMarkers is empty.
        // For invalid, valid, invalid, the last two are kept, and tripData.data receives the same
        // kept models.
        if (DataHelper.getInstance().getTripVehicleModel() != null) {
            tripData.data.clear()
            DataHelper.getInstance().getTripVehicleModel()?.forEach { model ->
                if (!MapUtils.isValidGeoCoordination(
                        model.latitude.toString(),
                        model.longitude.toString()
                    ) && defaultMarkers.isEmpty()
                ) {
                    return@forEach
                }
                defaultMarkers.add(
                    CTGeoPoint(
                        model.roadSpeed, model.speed, GeoPoint(model.latitude, model.longitude),
                        model.eventTs
                    )
                )
                tripData.data.add(model)
            }
        }
        // The list is set before the observer is registered; LiveData hands its current value to
        // the observer once the activity is started.
        tripData.multiPointMarker.setValue(defaultMarkers)
        // Every emitted list replaces initialPoints and rebuilds the whole route and the speed chart.
        tripData.multiPointMarker.observe(this@IxveViaActivity) { points ->
            initialPoints.clear()
            initialPoints.addAll(points)
            app.ixvevia.TripsDataUpdater(this@IxveViaActivity, 1).invoke(tripData.data)
        }
        // Hidden right after the observer is registered, without waiting for it to run.
        hideProgressDialog()

        binding.toolbarInclude.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.imgCamera.setSafeOnClickListener {
            isCentered = true
        }
        // Toggles playback; this does nothing when no animator exists.
        binding.imgPlayPause.setSafeOnClickListener {
            animator?.let { anim ->
                if (anim.isPaused) anim.resume() else anim.pause()
            }
        }
        binding.imgTrip.setSafeOnClickListener {
            zoomToTrip()
        }
        binding.imgTripPause.setSafeOnClickListener {
            animator?.pause()
        }
        binding.imgMapSelector.setSafeOnClickListener {
            bottomSheetBehavior.showBottomSheet()
        }
        binding.ixveViaBottomSheet.icMapClose.setSafeOnClickListener {
            bottomSheetBehavior.hideBottomSheet()
        }
        // Each map button switches the tiles first and then marks itself as the chosen one.
        binding.ixveViaBottomSheet.imgMapDefault.setSafeOnClickListener {
            changeMapType(MapConstants.MapType.DEFAULT_MAP)
            highlightMapButton(MapConstants.MapType.DEFAULT_MAP)
        }
        binding.ixveViaBottomSheet.imgMapGoogle.setSafeOnClickListener {
            changeMapType(MapConstants.MapType.GOOGLE_MAP)
            highlightMapButton(MapConstants.MapType.GOOGLE_MAP)
        }
        binding.ixveViaBottomSheet.imgMapSatellite.setSafeOnClickListener {
            changeMapType(MapConstants.MapType.SATELLITE_MAP)
            highlightMapButton(MapConstants.MapType.SATELLITE_MAP)
        }

        // The observer runs after onCreated returns, by which point mVehicleMarker has been
        // assigned below.
        viewModel.vehicleList.observe(this) {
            updateVehicleMarker()
        }
        bottomSheetBehavior = MapTypeSheetController(binding.ixveViaBottomSheet.root, 2)

        MapUtils.initMapViews(binding.mapView, resources)
        binding.mapView.addMapListener(this)
        // Matches the 19.0 limit used by zoomToTrip and the arrow spacing formula.
        binding.mapView.setMaxZoomLevel(19.0)
        mVehicleMarker = Marker(binding.mapView)

        mVehicleMarker.setAnchor(
            vehicleAnchorX,
            vehicleAnchorY
        )
        mVehicleMarker.setOnMarkerClickListener { marker, map ->
            false
        }

        // Clears any overlays before the tile overlay is added, so tiles sit lowest.
        binding.mapView.overlays?.clear()
        // Draws the map with software rendering instead of a hardware layer.
        binding.mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.mapView.setMultiTouchControls(true)

        binding.mapView.zoomController?.setVisibility(CustomZoomButtonsController.Visibility.NEVER)

        binding.mapView.zoomController?.setVisibility(CustomZoomButtonsController.Visibility.NEVER)

        // The saved map type picks the tile source by its ordinal and name and the highlighted
        // button.
        val mapType = preferencesManager.mapType
        val tileProvider = MapUtils.getTileSource(this, mapType.ordinal, mapType.name)
        binding.mapView.tileProvider.setTileSource(tileProvider)
        highlightMapButton(mapType)

        mTilesOverlay = TilesOverlay(binding.mapView.tileProvider, this, true, true)
        // Colour 0 is a transparent background while tiles load.
        mTilesOverlay.setLoadingBackgroundColor(0)
        binding.mapView.overlays?.add(mTilesOverlay)

        // Outside changeMapType, this listener is where the vehicle marker is added to the map.
        supportFragmentManager.setFragmentResultListener(ALERT_NO_LOCATION_DIALOG, this) { _, _ ->
            binding.mapView.overlays?.add(mVehicleMarker)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled after super.onDestroy so the animator does not outlive the screen.
        animator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // viewModelScope runs on the main dispatcher, so the map is touched on the UI thread.
        viewModel.viewModelScope.launch {
            zoomToTrip()
        }
    }

    override fun onScroll(event: ScrollEvent?): Boolean {

        return false
    }

    /**
     * Throttles arrow redraws: after one is handled at time T, a zoom at T+600 ms is ignored and
     * one at T+1001 ms is handled. The last zoom in a burst can be skipped, which leaves the
     * arrows spaced for an earlier level.
     */
    override fun onZoom(event: ZoomEvent?): Boolean {
        if (lastZoomTime + 1000 < System.currentTimeMillis()) {
            lastZoomTime = System.currentTimeMillis()
            drawDirectionArrows(event!!.zoomLevel)
            binding.mapView.invalidate()
        }
        return true
    }

    /**
     * Sets the anchor to the point's screen pixel. On an axis where the pixel falls outside the
     * min/max range, the anchor becomes that range's midpoint instead: minX 100 and maxX 900 give
     * 500.
     */
    fun centerOnPoint(index: Int) {
        val projection = binding.mapView.projection
        val point = projection.toPixels(tripPoints[index].geoPoint, null)
        viewModel.anchorX =
            if (point.x < viewModel.minX) (viewModel.maxX + (viewModel.minX - viewModel.maxX) / 2) else
                if (point.x > viewModel.maxX) (viewModel.minX - (viewModel.minX - viewModel.maxX) / 2) else point.x
        viewModel.anchorY =
            if (point.y > viewModel.maxY) (viewModel.maxY + (viewModel.minY - viewModel.maxY) / 2) else
                if (point.y < viewModel.minY) (viewModel.minY - (viewModel.minY - viewModel.maxY) / 2) else point.y
    }

    /**
     * Inside the strict min/max box the anchors are reset. Outside it, the first departure anchors
     * on point i, and the map then scrolls by centre minus anchor: a centre of (1000,400) with an
     * anchor of (500,400) scrolls by (500,0).
     */
    fun handleMapScroll(mapCenter: Point, i: Int) {
        if (mapCenter.x < viewModel.maxX && mapCenter.x > viewModel.minX &&
            mapCenter.y < viewModel.maxY && mapCenter.y > viewModel.minY
        ) {
            isCentered = true
            viewModel.anchorX = NO_SELECTION
            viewModel.anchorY = NO_SELECTION
        } else {
            if (isCentered) {
                isCentered = false
                if (viewModel.anchorX == NO_SELECTION && viewModel.anchorY == NO_SELECTION)
                    centerOnPoint(i)
            }
            viewModel.xOverlap = mapCenter.x - viewModel.anchorX
            viewModel.yOverlap = mapCenter.y - viewModel.anchorY
            val xOverlap = viewModel.xOverlap
            val yOverlap = viewModel.yOverlap

            binding.mapView.scrollBy(
                xOverlap,
                yOverlap
            )
        }
    }

    /**
     * Zooms at once when the view has a height; before layout it hands the same box and 3000 ms
     * duration to ZoomToBoundsListener.
     */
    fun zoomToTrip() {
        if (tripPoints.isEmpty())
            return
        val pointList = tripPoints.map { it.geoPoint }
        val boundingBox = MapUtils.getBoundingBox(pointList.toMutableList())
        if (binding.mapView.height > 0)
            // The arguments are the box, no animation flag set, pixel padding, a maximum zoom of
            // 19 and 3000 ms.
            binding.mapView.zoomToBoundingBox(
                boundingBox,
                false,
                boundingBoxPadding,
                19.0, 3000L
            )
        else binding.mapView.viewTreeObserver.addOnGlobalLayoutListener(
            ZoomToBoundsListener(
                this,
                boundingBox,
                3000L
            )
        )

    }

    /**
     * Exactly one of the three buttons gets the chosen background; any other map type leaves all
     * of them unchanged.
     */
    fun highlightMapButton(mapType: MapConstants.MapType) {
        when (mapType) {
            MapConstants.MapType.DEFAULT_MAP -> {
                binding.ixveViaBottomSheet.imgMapSatellite.background = null
                binding.ixveViaBottomSheet.imgMapGoogle.background = null
                binding.ixveViaBottomSheet.imgMapDefault.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_choosen_map)
            }

            MapConstants.MapType.GOOGLE_MAP -> {
                binding.ixveViaBottomSheet.imgMapSatellite.background = null
                binding.ixveViaBottomSheet.imgMapGoogle.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_choosen_map)
                binding.ixveViaBottomSheet.imgMapDefault.background = null
            }

            MapConstants.MapType.SATELLITE_MAP -> {
                binding.ixveViaBottomSheet.imgMapSatellite.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_choosen_map)
                binding.ixveViaBottomSheet.imgMapGoogle.background = null
                binding.ixveViaBottomSheet.imgMapDefault.background = null
            }

            else -> {}
        }
    }

    fun changeMapType(mapType: MapConstants.MapType) {
        // The vehicle position is saved because clearing the overlays below removes the marker.
        val position = mVehicleMarker.position
        val tileProvider =
            MapUtils.getTileSource(this, mapType.ordinal, mapType.name)
        binding.mapView.tileProvider.setTileSource(tileProvider)
        mTilesOverlay = TilesOverlay(
            binding.mapView.tileProvider, this,
            true,
            true
        )
        mTilesOverlay.setLoadingBackgroundColor(0)
        // Removes every overlay, including the route, arrows and end icons, so they are all
        // rebuilt after the new tiles.
        binding.mapView.overlays?.clear()
        binding.mapView.overlays?.add(mTilesOverlay)

        // The current zoom is read before buildRoute, which may start a new zoom-to-trip.
        zoomLevel = binding.mapView.zoomLevelDouble
        buildRoute()
        drawDirectionArrows(zoomLevel)

        mVehicleMarker.position = position
        // Puts the vehicle marker back on top after the rebuild.
        binding.mapView.overlays.add(mVehicleMarker)

        updateVehicleMarker()
        binding.mapView.invalidate()
    }

    fun updateVehicleMarker() {
        // Every refresh reads from the preference whether the label is drawn on the icon
        showLabel = preferencesManager.getMapLabels()
        val labelShown = showLabel

        val tripVehicleModel = DataHelper.getInstance().getTripVehicleModel()
        // The fleet entry is the one whose id equals the vehicleId of the first trip sample; it is
        // null when there are no samples or no match.
        val fleetListModel: FleetList? =
            tripVehicleModel?.let { trips ->
                DataHelper.getInstance().getFleetListModel()?.fleetlist?.firstOrNull {
                    val firstTrip = trips.firstOrNull()
                    firstTrip != null && it.id == firstTrip.vehicleId
                }
            }

        val vehicleState: String? = fleetListModel?.getStateColor(baseContext)

        val id = fleetListModel?.id
        val labelString = fleetListModel?.registration.orEmpty().ifEmpty { "" }
        val vehicleDesciptionName =
            fleetListModel?.clientVehicleDescription.orEmpty().ifEmpty { "" }
        val vehicleName = fleetListModel?.vehicle_name.orEmpty().ifEmpty { "" }
        val displayMarkerState =
            fleetListModel?.vehicle_name.orEmpty()

        val vehicleIcon = ResourcesCompat.getDrawable(
            resources,
            DisplayHelpers.getVehicleIconRes(id), null
        )
        val newVehIcon = if (vehicleIcon != null) {
            // The label is chosen by comparing vehicle_name with two literal values; otherwise the
            // registration is used.
            val label =
                if (displayMarkerState == "displayNameVehicleName")
                    vehicleName
                else if (displayMarkerState == "displayNameDESC")
                    vehicleDesciptionName
                else labelString

            createVehicleIconWithLabel(
                vehicleIcon,
                ColorCode.getColorByCode(vehicleState),
                200,
                this@IxveViaActivity,
                label,
                labelShown,
                null
            )
        } else {
            // When no icon resource resolves, a plain sedan drawable is used without any label.
            ContextCompat.getDrawable(this, R.drawable.ic_vehicle_sedan)
        }
        // A null icon leaves the previous icon in place.
        if (newVehIcon != null) {
            mVehicleMarker.icon = newVehIcon
        }
    }

    /** A tap on the route line: nothing beyond the map's own handling. */
    override fun onClick(polyline: Polyline?, mapView: MapView?, eventPos: GeoPoint?): Boolean = false
}
