/*
 * Replays a recorded trip on an osmdroid map next to a speed line chart. Trip points arrive
 * through the view model's tripResults observer. loadRoute turns them into filtered geo points,
 * vehicle records and distance labels, then draws the route line, start and end icons and
 * direction arrows. Each chart x value is a point index, and selecting it (by touch, by tapping an
 * arrow marker, or by the playback ValueAnimator) calls moveVehicle, which reads that index from
 * all three lists. The follow-scroll box and its center live in the view model: resetVehicleMarker
 * sets them after each resume and scrollToPoint reads them.
 */
package com.syleno.enduser.ui.screens.trips.simulator

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelLazy
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.network.apimodel.FleetVehicleModel
import com.syleno.enduser.network.apimodel.VehicleTripModel
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import com.syleno.enduser.ui.components.views.maps.MapConstants
import com.syleno.enduser.ui.components.views.maps.MapUtils
import com.syleno.enduser.ui.components.views.maps.osm.ColorCode
import com.syleno.enduser.ui.dialog.generic.DialogType
import com.syleno.enduser.utils.strings.StringRef
import com.syleno.mantelematics.R
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import databinding.ActivityTripsSimulatorBinding
import dialog.ContactDialog
import extensions.nonFatalException
import extensions.safeClickListener
import helpers.SpeedFormatter
import helpers.VehicleIconBuilder
import helpers.VehicleStatusHelper
import datetime.TripDateFormatter
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.IconOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.TilesOverlay
import views.BottomSheetViewHandler
import views.ChartMarkerView

class IxveViaActivity : BaseActivityWithBinding<ActivityTripsSimulatorBinding>(), Polyline.OnClickListener, MapListener {

    /**
     * Created in initMap and replaced on every map type change, because changeMapType clears the
     * overlay list.
     */
    private lateinit var mTilesOverlay: TilesOverlay
    /**
     * Created in initMap; loadRoute's setCarIcon call uses it, so initMap must run before the
     * first tripResults delivery.
     */
    private lateinit var mVehicleMarker: Marker
    private lateinit var mVehicleIcon: Drawable
    /**
     * Route line colour, set in initData; the imgTrip button swaps the lines between this and
     * mapZoomIndex.
     */
    private var color = 0
    /**
     * Null until the first play tap; onDestroy cancels it, and that also resets the view model's
     * isRunning.
     */
    private var mRepeatingAnimation: ValueAnimator? = null
    /**
     * Stays 0 and is used as an ARGB colour, which is fully transparent: the hidden line colour
     * and the tiles' loading background.
     */
    private var mapZoomIndex = 0
    /**
     * Sum of the route polylines' distance values, refreshed by sumPolylineLengths after each
     * loadRoute.
     */
    private var mapZoomLevel = 0.0
    /**
     * Zoom read from the map just before the arrow markers are rebuilt.
     */
    private var zoomLevelDouble = 0.0
    /**
     * Last playback value, a chart x that moveVehicle truncates to a point index.
     */
    private var animatedX: Float = 0f
    /**
     * Time of the last handled zoom event, used by onZoom to handle at most one per second.
     */
    private var lastCalledZoomListener: Long = 0L
    /**
     * Start x of playback; nothing in the class reassigns it, so playback always starts at index
     * 0.
     */
    private var chartValue = 0f
    /**
     * Flipped by every setCarIcon call and passed on as the icon's under-speed flag; initData
     * seeds it from preferences.
     */
    private var isRunning = false
    private lateinit var mBottomSheet: BottomSheetViewHandler
    /**
     * Vehicle records of the valid points, in the same order as mFilteredGeoPoints; source of the
     * chart entries and the info fields.
     */
    private var tripVehicleResponse = arrayListOf<VehicleTripModel.Result>()
    /**
     * Replaced, not refilled, in loadRoute, so any earlier reference to the old list goes stale.
     */
    private var mFilteredGeoPoints: MutableList<GeoPoint> = arrayListOf()
    /**
     * Raw points from the last non-empty tripResults value, kept so changeMapType can rebuild the
     * route.
     */
    private val geoPoints = mutableListOf<GeoPoint>()
    private var overlays: MutableList<Polyline> = arrayListOf()
    /**
     * Distance label per point, indexed like mFilteredGeoPoints.
     */
    private var values: MutableList<String> = arrayListOf()
    /**
     * Arrow markers placed by animateMarkers, kept so the next rebuild can remove them.
     */
    private var mapMarkers: ArrayList<Marker> = arrayListOf()
    /**
     * Playback length in milliseconds, whatever the number of points.
     */
    private val mDuration: Long = 12000L
    private val TIME_OFFSET: Long = 500L
    private val anchorX = 0.5f
    private val anchorY = 0.5f
    private val anchor = 0.57f
    /**
     * Pixel inset for zoomToBoundingBox and for the edges of the follow box.
     */
    private val scrollPadding = 100
    /**
     * True while the vehicle is inside the follow box; it lets scrollToPoint pick a new center
     * once per exit.
     */
    private var first = true
    /**
     * Bound to the activity's ViewModelStore and default factory through the two provider
     * functions.
     */
    private val viewModel: IxveViaViewModel by ViewModelLazy(
        IxveViaViewModel::class,
        ViewModelStoreProvider(),
        DefaultViewModelFactoryProvider()
    )
    private val dialogTag = "NO_LOCATION_FOUND_DIALOG"

    /**
     * Built on first use and shown only when tripResults delivers an empty list; its one button
     * ends the activity through initDialogsListeners.
     */
    private val noLocationDialog: ContactDialog by lazy {
        ContactDialog().getDialog(supportFragmentManager, dialogTag)
            .setDialogType(DialogType.INFO)
            .setCancelableDialog(false)
            .setTitleText(StringRef(R.string.Error))
            .setMessageText(StringRef(R.string.No_location_found_for_selected_vehicle))
            .setFirstButtonText(StringRef(R.string.Ok))
            .setShowSingleButton(true)
    }


    override fun getLayoutRes(): Int = R.layout.activity_trips_simulator

    override fun onBackPressed() {
        finish()
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // bindViewModel must come before initData, since initData registers observers on the same
        // view model.
        showProgressDialog()

        /* init view model */
        bindViewModel()

        /* init data */
        initData()

        // Hidden as soon as the observer is registered, not when trip data arrives.
        hideProgressDialog()

        /* init controls */
        initControls()

        /* init bottom sheet */
        initBottomSheet()

        /* init map */
        initMap()

        //init listener
        initDialogsListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling fires onAnimationCancel, which sets the view model's isRunning to false.
        mRepeatingAnimation?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // resetVehicleMarker runs 300 ms after each resume and reads the map projection's size to
        // build the follow box.
        Handler().postDelayed({
            resetVehicleMarker()
        }, 300L)
    }


    override fun onScroll(event: ScrollEvent?): Boolean {
        // Returning false leaves scroll events to other listeners.
        return false
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        // Throttles rebuilds: with a call handled at t=5000, one at 5800 is dropped and one at
        // 6001 runs. A dropped last event leaves arrows sized for an earlier zoom.
        if (lastCalledZoomListener + 1000 < System.currentTimeMillis()) {
            lastCalledZoomListener = System.currentTimeMillis()
            event?.let {
                animateMarkers(event.zoomLevel)
                binding.tripsMapView.invalidate()
            }
        }
        return true
    }

    /**
     * move the vehicle marker to the point at [ix]
     */
    private fun moveVehicle(ix: Int) {

        //saftey first
        if (mFilteredGeoPoints.isNullOrEmpty()) return

        // The index comes from a chart x, so it may exceed any of the three lists; the catch
        // reports that as non-fatal.
        try {
            val myGeoPoint = mFilteredGeoPoints[ix]
            mVehicleMarker.position = myGeoPoint
            // Added on every move, so the marker shows again even after changeMapType has cleared
            // the overlays.
            binding.tripsMapView.overlays.add(mVehicleMarker)
            // The map follows the vehicle only when no playback animation exists or it is not
            // running.
            if (mRepeatingAnimation == null || !mRepeatingAnimation!!.isRunning) {
                scrollToPoint(binding.tripsMapView.projection.toPixels(myGeoPoint, null), ix)
            }
            binding.tripsMapView.invalidate()
            // Time, speed, distance label and description are all read at the same index as the
            // point.
            binding.tvTime.text = TripDateFormatter.formatEventTime(tripVehicleResponse[ix].eventTs)
            binding.tvSpeed.text = SpeedFormatter.formatSpeed(this, tripVehicleResponse[ix].speed.toString())
            binding.tvDistance.text = values[ix]
            binding.tvLocation.text = tripVehicleResponse[ix].positionDescription
        } catch (e: Exception) {
            e.nonFatalException()
        }
    }

    /**
     * animate a series of markers
     */
    private fun animateMarkers(zoom: Double) {
        // Old arrows are removed first, so an empty route still clears arrows from an earlier
        // zoom.
        if (mapMarkers.isNotEmpty()) {
            binding.tripsMapView.overlays.removeAll(mapMarkers)
            mapMarkers.clear()
        }
        if (mFilteredGeoPoints.isNullOrEmpty()) return
        // from is the last anchor point. j runs one ahead of i, and an arrow is placed only when
        // point j is far enough from from at this zoom.
        var from: GeoPoint = mFilteredGeoPoints[0]
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_navigation)
        val size = mFilteredGeoPoints.size
        var i = 0
        var j = 0
        // Trace with four points where only point 2 is far from point 0: j=1 fails and i becomes
        // 1. Then j=2 passes, so an arrow goes on point 1 with id "1", rotated by bearing(point 0,
        // point 2), and point 1 becomes from.
        while (i < size) {
            if (++j >= mFilteredGeoPoints.size)
                break
            if (!viewModel.isFarEnough(from, mFilteredGeoPoints[j], zoom)) {
                ++i
                continue
            }
            val mapMarker = Marker(binding.tripsMapView)
            mapMarker.setAnchor(anchorX, anchorX)
            mapMarker.icon = drawable
            mapMarker.setId((i).toString())
            mapMarker.rotation = viewModel.bearing(from, mFilteredGeoPoints[j])
            from = mFilteredGeoPoints[i]
            mapMarker.position = from
            binding.tripsMapView.overlays.add(mapMarker)
            mapMarkers.add(mapMarker)
            // The id is a point index, so tapping an arrow highlights that chart x, and the chart
            // listener then moves the vehicle there.
            mapMarker.setOnMarkerClickListener { marker, _ ->
                binding.vChart.highlightValue(marker.id.toFloat(), 0, true)
                true
            }
            ++i
        }
    }

    /***
     * draw start & end markers and refresh the vehicle icon
     */
    private fun drawStartEnd() {
        // Needs at least one filtered point; with a single point loadRoute has duplicated it, so
        // start and end share a location.
        val start = IconOverlay(
            mFilteredGeoPoints[0],
            ContextCompat.getDrawable(this, R.drawable.ic_trip_start_loc)
        )
        val end = IconOverlay(
            mFilteredGeoPoints[mFilteredGeoPoints.size - 1],
            ContextCompat.getDrawable(this, R.drawable.ic_trip_end_loc)
        )

        // Each call flips isRunning, so the icon variant alternates on every redraw.
        setCarIcon()
        binding.tripsMapView.overlays.add(start)
        binding.tripsMapView.overlays.add(end)
        binding.tripsMapView.invalidate()
    }


    private fun addPolyline(points: MutableList<GeoPoint>) {
        // A line needs two points; shorter input draws nothing.
        if (points.size > 1) {
            val overlay = Polyline(binding.tripsMapView)
            with(overlay.paint) {
                strokeCap = Paint.Cap.ROUND
                this.style = Paint.Style.FILL
            }
            overlay.color = color
            overlay.width = 10f
            overlay.setPoints(points)
            overlay.setOnClickListener(this)
            overlays.add(overlay)
        }
        // The caller's buffer is emptied in every case.
        points.clear()
    }

    /**
     * zoom the map to the route's bounding box
     */
    private fun zoomToRoute(animationSpeed: Long = 3000L) {
        if (!mFilteredGeoPoints.isNullOrEmpty()) {
            val bounds = viewModel.getBoundingBox(mFilteredGeoPoints)
            // Before the first layout the view has no size, so the zoom waits for onGlobalLayout.
            if (binding.tripsMapView.height > 0) {
                binding.tripsMapView.zoomToBoundingBox(
                    bounds,
                    false,
                    scrollPadding,
                    19.0,
                    animationSpeed
                )
            } else {
                // This path zooms with animation, removes itself so it runs once, then draws the
                // arrows for the resulting zoom and the start and end icons.
                binding.tripsMapView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.tripsMapView.zoomToBoundingBox(
                            bounds,
                            true,
                            scrollPadding,
                            19.0,
                            animationSpeed
                        )
                        binding.tripsMapView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        zoomLevelDouble = binding.tripsMapView.zoomLevelDouble
                        animateMarkers(zoomLevelDouble)
                        drawStartEnd()
                    }
                })

            }
        }
    }

    private fun sumPolylineLengths() {
        mapZoomLevel = 0.0
        for (o in overlays) {
            mapZoomLevel += o.distance
        }
    }

    private fun loadRoute() {
        mFilteredGeoPoints.clear()
        // validVehicleInfos is read right after this call and must match the returned points index
        // for index.
        mFilteredGeoPoints = viewModel.filterValidGeoPoints(geoPoints)
        tripVehicleResponse.clear()
        tripVehicleResponse.addAll(viewModel.validVehicleInfos)
        values.clear()
        values.addAll(viewModel.buildDistanceLabels(tripVehicleResponse))
        // A one-point trip is doubled, so addPolyline gets the two points it needs and values
        // stays the same length.
        if (mFilteredGeoPoints.size == 1) {
            mFilteredGeoPoints.add(mFilteredGeoPoints[0].clone())
            values.add(values[0])
        }
        buildPolylines(mFilteredGeoPoints.toMutableList())
        sumPolylineLengths()
        // Zooms to the route on every load, including reloads from changeMapType.
        zoomToRoute()
        drawStartEnd()
    }

    private fun initControls() {

        binding.toolbar.toolbar.setNavigationOnClickListener { finish() }

        /** center the trip to map */
        binding.imgCamera.safeClickListener {
            binding.tvLocation.visibility = View.GONE
            binding.tvDescription.visibility = View.GONE
            // Hiding the location text makes the next chart selection show it again and step the
            // zoom.
            zoomToRoute()
        }


        // The first tap builds the animator. Taps then go: not started → start, paused → resume,
        // running → pause. After the animation ends, isStarted is false again, so the next tap
        // replays from the start.
        binding.imgPlayPause.safeClickListener {
            // start animation
            if (mRepeatingAnimation == null) {
                // first time start trip
                startPlayback()
            }
            if (!mRepeatingAnimation!!.isStarted) {
                mRepeatingAnimation?.start()
            } else if (mRepeatingAnimation!!.isPaused) {
                mRepeatingAnimation?.resume()
            } else if (mRepeatingAnimation!!.isRunning) {
                mRepeatingAnimation?.pause()
            }
        }

        /* toggle the trip line colour */
        binding.imgTrip.safeClickListener {
            if (overlays.isNotEmpty()) {
                // Compares the first line's colour against 0 (transparent), so a visible route is
                // hidden and a hidden one shows again.
                val lineColor = if (overlays[0].color == mapZoomIndex) {
                    color
                } else {
                    mapZoomIndex
                }
                for (polyline in overlays) {
                    polyline.color = lineColor
                    polyline.setOnClickListener(this)
                }
                binding.imgTrip.setImageResource(if (lineColor == color) R.drawable.ic_view_trip else R.drawable.ic_trip_disappear)
                binding.tripsMapView.invalidate()
            }
        }

        binding.imgTripPause.safeClickListener {
            mRepeatingAnimation?.pause()
        }

        binding.imgMapSelector.safeClickListener { mBottomSheet.toggle() }

        /* close button for bottom sheet */
        binding.ixveViaBottomSheet.icMapClose.safeClickListener { mBottomSheet.toggle() }


        binding.ixveViaBottomSheet.imgMapDefault.safeClickListener {
            changeMapType(MapConstants.MapType.DEFAULT_MAP)
            this.updateMapButtons(MapConstants.MapType.DEFAULT_MAP)
        }

        binding.ixveViaBottomSheet.imgMapGoogle.safeClickListener {
            changeMapType(MapConstants.MapType.GOOGLE_MAP)
            this.updateMapButtons(MapConstants.MapType.GOOGLE_MAP)
        }

        binding.ixveViaBottomSheet.imgMapSatellite.safeClickListener {
            changeMapType(MapConstants.MapType.SATELLITE_MAP)
            this.updateMapButtons(MapConstants.MapType.SATELLITE_MAP)
        }


        /* observers */
        viewModel.isRunning.observe(this) {
            binding.imgPlayPause.setImageResource(if (it == true) R.drawable.ic_trip_pause else R.drawable.ic_trip_play)
        }

    }


    /***
     * Build the trip polyline from the valid points
     * @param points
     */
    private fun buildPolylines(points: MutableList<GeoPoint>) {
        // Only the list is cleared; old polylines stay on the map unless changeMapType has cleared
        // its overlays first.
        overlays.clear()
        val buffer = mutableListOf<GeoPoint>()
        // Invalid coordinates are dropped rather than splitting the line, so one polyline joins
        // the valid points around any gap.
        points.forEachIndexed { i, p ->
            if (MapUtils.isValidGeoCoordination(p)) {
                buffer.add(p)
            }
            if (i == points.size - 1) {
                addPolyline(buffer)
            }
        }
        binding.tripsMapView.overlays.addAll(overlays)
    }

    /**
     * scroll the map when the point leaves the area kept by the view model
     */
    private fun scrollToPoint(p: Point, ix: Int) {
        // The box is exclusive: a point exactly on minX or maxX counts as outside. Re-entering
        // resets the center to 0,0, so the next exit computes a new center.
        if ((p.x < viewModel.getMaxX() && p.x > viewModel.getMinX()) && (p.y < viewModel.getMaxY() && p.y > viewModel.getMinY())) {
            first = true
            viewModel.setCenterX(0)
            viewModel.setCenterY(0)
        } else {
            // Only the first out-of-box call in a row can recenter; later ones reuse the stored
            // center.
            if (first) {
                first = false
                if (viewModel.getCenterX() == 0 && viewModel.getCenterY() == 0) {
                    centerOn(ix)
                }
            }
            // Example: minX 100, maxX 980 and a point at x=1000 give center 540 and a scroll
            // offset of 460 passed to i.
            viewModel.setScrollX(p.x - viewModel.getCenterX())
            viewModel.setScrollY(p.y - viewModel.getCenterY())
            val scrollX = viewModel.getScrollX()
            val scrollY = viewModel.getScrollY()
            binding.tripsMapView.controller.i(scrollX, scrollY)
        }
    }


    private fun setCarIcon() {
        // The flip happens even when no drawable results, so isRunning and the shown icon can
        // disagree.
        isRunning = !isRunning
        getVehicleDrawable(isRunning)?.let {
            mVehicleIcon = it
            mVehicleMarker.icon = mVehicleIcon
        }
    }

    private fun getVehicleDrawable(isUnderSpeed: Boolean): Drawable? {
        // The fleet entry comes from the DataHelper singleton, matched on the vehicleId of the
        // first trip result. No results or no match means null, and the defaults below apply.
        val results: List<VehicleTripModel.Result>? = DataHelper.getInstance().tripVehicleModel?.result
        val fleet: FleetVehicleModel.FleetList? = results?.let { tripResults ->
            DataHelper.getInstance().fleetListModel?.data?.fleetlist?.find { vehicle ->
                val firstResult = tripResults.firstOrNull()
                firstResult != null && vehicle.vehicleId == firstResult.vehicleId
            }
        }


        // The vehicle colour preference uses the fleet colour code, or grey when it is absent;
        // otherwise the colour comes from event type and ignition.
        val strColor: String = if (preferencesManager.useVehicleColour()) {
            fleet?.out_colour_code ?: "#666666"
        } else {
            VehicleStatusHelper.getStatusColor(fleet?.terminal_event_type_id, fleet?.ignition)
        }

        return getIconDrawable(
            fleet?.vehicleId,
            strColor,
            fleet?.registration ?: "",
            fleet?.clientVehicleDescription ?: "",
            fleet?.vehicle_name ?: "",
            fleet?.vehicle_name ?: "",
            isUnderSpeed
        )
    }

    private fun getIconDrawable(
        vehicleId: Int?,
        strColor: String,
        registrationNumber: String,
        clientVehicleDescription: String,
        vehicleName: String,
        vehicleNameDisplaySetting: String,
        isUnderSpeed: Boolean
    ): Drawable? {
        val drawable = ResourcesCompat.getDrawable(
            resources,
            VehicleStatusHelper.getVehicleIconRes(vehicleId),
            null
        )
        // When the id has no icon resource, a plain sedan drawable is returned without colour or
        // plate.
        if (drawable == null) {
            return ContextCompat.getDrawable(this, R.drawable.ic_sedan)
        }
        // Only the two setting keys select the description or the name; any other value, including
        // an empty string, shows the registration.
        val plate = when (vehicleNameDisplaySetting) {
            "displayNameDESC" -> {
                clientVehicleDescription
            }

            "displayNameVehicleName" -> {
                vehicleName
            }

            else -> {
                registrationNumber
            }
        }
        return VehicleIconBuilder.buildIcon(
            drawable,
            ColorCode.getColorByCode(strColor),
            200,
            this,
            plate,
            isUnderSpeed,
            false
        )
    }


    override fun onClick(polyline: Polyline?, mapView: MapView?, eventPos: GeoPoint?): Boolean {
        // Polyline taps are not consumed.
        return false
    }


    private fun bindViewModel() {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
    }

    private fun initBottomSheet() {
        val view = binding.ixveViaBottomSheet.root
        // The sheet starts collapsed; both map selector buttons call toggle.
        mBottomSheet = BottomSheetViewHandler(view, isExpanded = false)
    }


    /***
     * Init this screen
     */
    private fun initMap() {

        with(binding.tripsMapView) {

            MapUtils.initMapViews(this, resources)

            addMapListener(this@IxveViaActivity)

            // Matches the 19.0 cap passed to zoomToBoundingBox.
            setMaxZoomLevel(19.0)

            mVehicleMarker = Marker(this)

            // Horizontally centered, placed slightly below the middle vertically.
            mVehicleMarker.setAnchor(anchorY, anchor)

            // Tapping the vehicle switches its icon variant through setCarIcon.
            mVehicleMarker.setOnMarkerClickListener { _, _ ->
                setCarIcon()
                invalidate()
                true
            }

            overlays?.clear()

            setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            setMultiTouchControls(true)

            zoomController?.setVisibility(CustomZoomButtonsController.Visibility.SHOW_AND_FADEOUT)

            // The second call overrides the first, so the zoom buttons stay hidden.
            zoomController?.setVisibility(CustomZoomButtonsController.Visibility.NEVER)

            //map tile source
            val mapType = preferencesManager.getMapType()
            val tileSource = MapUtils.getTileSource(this@IxveViaActivity, mapType.ordinal, mapType.name)
            tileProvider.setTileSource(tileSource)
            updateMapButtons(mapType)

            // The tiles overlay goes in first so everything added later draws above it.
            mTilesOverlay = TilesOverlay(tileProvider, this@IxveViaActivity).also {
                it.loadingBackgroundColor = mapZoomIndex
            }
            overlays?.add(mTilesOverlay)
        }
    }


    private fun changeMapType(type: MapConstants.MapType) {
        // Saved because the overlay clear and loadRoute below would otherwise leave the vehicle
        // marker off the map.
        val position = mVehicleMarker.position
        binding.tripsMapView.tileProvider.setTileSource(
            MapUtils.getTileSource(this, type.ordinal, type.name)
        )
        mTilesOverlay = TilesOverlay(binding.tripsMapView.tileProvider, this).also {
            it.loadingBackgroundColor = mapZoomIndex
        }
        // Removes route, arrows, icons and the vehicle marker, and loadRoute redraws them on the
        // new tiles.
        binding.tripsMapView.overlays?.clear()
        binding.tripsMapView.overlays?.add(mTilesOverlay)
        zoomLevelDouble = binding.tripsMapView.zoomLevelDouble
        loadRoute()
        animateMarkers(zoomLevelDouble)
        mVehicleMarker.position = position
        binding.tripsMapView.overlays.add(mVehicleMarker)
        // loadRoute's drawStartEnd already flipped isRunning once, so this second flip restores
        // the earlier icon variant.
        setCarIcon()
        binding.tripsMapView.invalidate()
    }

    /* highlight the chosen map type button */
    private fun updateMapButtons(type: MapConstants.MapType) {
        // Exactly one of the three buttons gets the highlight background; any other type changes
        // nothing.
        when (type) {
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

            else -> {
            }
        }
    }

    /**
     * Runs on every tripResults delivery, including null and empty ones, so listeners and data are
     * set again each time.
     */
    private fun initChart() {

        // no description text
        binding.vChart.description.isEnabled = false

        // enable interaction
        binding.vChart.setTouchEnabled(true)

        binding.vChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                h?.let {
                    // After the camera button hid the labels, the first selection shows them again
                    // and calls j with the zoom lowered by 0.5 and TIME_OFFSET.
                    if (binding.tvLocation.visibility == View.GONE) {
                        binding.tvLocation.visibility = View.VISIBLE
                        binding.tvDescription.visibility = View.VISIBLE
                        binding.tripsMapView.controller?.j(
                            binding.tripsMapView.zoomLevel - 0.5,
                            TIME_OFFSET
                        )
                        binding.tripsMapView.invalidate()
                    }
                    e?.let {
                        // Float x is truncated, so a playback value of 12.7 moves the vehicle to
                        // point 12.
                        moveVehicle(e.x.toInt())
                    }
                }
            }

            override fun onNothingSelected() {

            }

        })
        binding.vChart.setDrawGridBackground(false)

        val mv = ChartMarkerView(this, R.layout.chart_marker_view)
        mv.chartView = binding.vChart // For bounds control
        binding.vChart.marker = mv // Set the marker to the chart
        // enable dragging, disable scaling
        binding.vChart.setDragEnabled(true)
        binding.vChart.setScaleEnabled(false)
        binding.vChart.setClipValuesToContent(true)
        binding.vChart.setPinchZoom(false)

        val x = binding.vChart.xAxis
        x.enableGridDashedLine(10f, 10f, 0f)
        x.position = XAxis.XAxisPosition.BOTTOM
        x.setDrawGridLines(false)
        val y = binding.vChart.axisLeft
        binding.vChart.axisRight.isEnabled = false
        y.enableGridDashedLine(10f, 10f, 0f)
        // buildChartData below overwrites the maximum with the fastest recorded speed when one
        // exists.
        y.axisMaximum = 200F
        y.axisMinimum = 0f
        buildChartData()
        binding.vChart.animateX(1500)
        binding.vChart.legend.form = Legend.LegendForm.NONE

    }


    private fun initData() {
        // Seeds the icon variant before any setCarIcon call flips it.
        isRunning = preferencesManager.isUnderSpeed()
        color = ContextCompat.getColor(this, R.color.syleno_orange)
        initToolbar()

        // A non-empty list reloads the route; an empty one opens the no-location dialog; null does
        // nothing beyond rebuilding the chart.
        viewModel.tripResults.observe(this) {
            it?.let { currentList ->
                if (currentList.isNotEmpty()) {
                    geoPoints.clear()
                    geoPoints.addAll(currentList)
                    loadRoute()
                } else {
                    noLocationDialog.show(supportFragmentManager, dialogTag)
                }
            }
            initChart()
        }

    }

    private fun initToolbar() {
        binding.toolbar.toolbar.setTitle(R.string.Trips)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }


    private fun startPlayback() {
        mRepeatingAnimation?.cancel()
        // Runs from chartValue to the last visible x over mDuration. With 100 points (x 0 to 99),
        // playback covers about 8 points per second.
        mRepeatingAnimation = ValueAnimator.ofFloat(
            chartValue,
            binding.vChart.highestVisibleX
        )
            .also { animator0 ->
                animator0.duration = mDuration
                animator0.addUpdateListener { animator ->
                    animatedX = animator.animatedValue as Float
                    // Passing true calls the chart listener, so each frame moves the vehicle
                    // through onValueSelected.
                    binding.vChart.highlightValue(animatedX, 0, true)
                }
                animator0.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        viewModel.isRunning.value = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        viewModel.isRunning.value = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        viewModel.isRunning.value = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                animator0.addPauseListener(object :
                    Animator.AnimatorPauseListener {
                    override fun onAnimationPause(animation: Animator) {
                        viewModel.isRunning.value = false
                    }

                    override fun onAnimationResume(animation: Animator) {
                        viewModel.isRunning.value = true
                    }
                })
            }
    }


    private fun initDialogsListeners() {
        // Results are keyed by dialogTag, the same tag the dialog is shown with.
        supportFragmentManager.setFragmentResultListener(dialogTag, this) { _, bundle ->
            if (ContactDialog.getSelectedButton(bundle) == "FIRST_BTN")
                finish()
        }
    }


    /**
     * reset vehicle marker to start location when the screen is resumed
     */
    private fun resetVehicleMarker() {
        // Runs from onResume before any data may have loaded, so an empty route leaves the marker
        // and follow box untouched.
        if (mFilteredGeoPoints.isNullOrEmpty()) {
            return
        }
        mVehicleMarker.position = mFilteredGeoPoints[0]
        binding.tripsMapView.overlays.add(mVehicleMarker)
        binding.tripsMapView.invalidate()
        val right = binding.tripsMapView.projection.G().right
        val bottom = binding.tripsMapView.projection.G().bottom
        // Example: right 1080 and bottom 1800 give an x range of 100 to 980 and a y range of 100
        // to 1206; the lower third of the map lies outside it.
        viewModel.setMaxX(right - scrollPadding)
        viewModel.setMaxY((bottom * 0.67).toInt())
        viewModel.setMinX(scrollPadding)
        viewModel.setMinY(scrollPadding)
        centerOn()
    }

    private fun centerOn(ix: Int = 0) {
        // Fails if ix is outside mFilteredGeoPoints; callers pass 0 after an empty check, or the
        // index moveVehicle has just read.
        val p = binding.tripsMapView.projection.toPixels(mFilteredGeoPoints[ix], null)
        // Both off-box branches work out to the box midpoint (min+max)/2 with integer division,
        // e.g. 100 and 980 give 540; a point inside keeps its own x.
        viewModel.setCenterX(if (p.x < viewModel.getMinX()) viewModel.getMaxX() + (viewModel.getMinX() - viewModel.getMaxX()) / 2 else if (p.x > viewModel.getMaxX()) viewModel.getMinX() - (viewModel.getMinX() - viewModel.getMaxX()) / 2 else p.x)
        // Same rule on y: min 100 and max 1206 give 653 when the point is above or below the box.
        viewModel.setCenterY(if (p.y > viewModel.getMaxY()) viewModel.getMaxY() + (viewModel.getMinY() - viewModel.getMaxY()) / 2 else if (p.y < viewModel.getMinY()) viewModel.getMinY() - (viewModel.getMinY() - viewModel.getMaxY()) / 2 else p.y)
    }

    private fun buildChartData() {
        // A local list, separate from the distance labels field of the same name.
        val values: ArrayList<Entry> = arrayListOf()
        tripVehicleResponse.let {
            val size = it.size
            if (size > 0) {
                var l = 0
                while (l < size) {
                    // turn your data into Entry objects
                    val current = it[l]
                    // The x value is the record index, which moveVehicle later uses as a point
                    // index; a null speed plots as 0.
                    values.add(
                        Entry(
                            l.toFloat(),
                            current.speed?.toFloat() ?: 0f
                        )
                    )

                    // With a single record both time labels show the same time.
                    if (l == 0) {
                        binding.tvStartTime.text =
                            TripDateFormatter.formatChartTime(current.eventTs, false)
                    }
                    if (l == it.size - 1) {
                        binding.tvEndTime.text =
                            TripDateFormatter.formatChartTime(current.eventTs, false)
                    }
                    l++
                }
            }
        }
        val fastest = tripVehicleResponse.maxByOrNull { it.speed?.toFloat() ?: 0f }
        // If the fastest speed is null, the maximum stays at 200.
        fastest?.speed?.let {
            binding.vChart.axisLeft.mAxisMaximum = it.toFloat()
        }
        binding.vChart.axisLeft.setLabelCount(3, true)


        // create a dataset and give it a type
        if (binding.vChart.data != null && binding.vChart.data.dataSetCount > 0) {
            val set = binding.vChart.data.getDataSetByIndex(0) as LineDataSet
            set.values = values
            set.notifyDataSetChanged()
            binding.vChart.data.notifyDataChanged()
            binding.vChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values, null)
            set1.color = ContextCompat.getColor(this, R.color.colorPrimary)
            set1.setCircleColor(0)
            set1.lineWidth = 1.5f
            set1.circleRadius = 0f
            set1.setDrawCircleHole(false)
            set1.formLineWidth = 1f
            set1.formSize = 15f
            set1.valueTextSize = 0f
            set1.setDrawFilled(true)
            // The fill goes down to the left axis minimum, 0 here.
            set1.fillFormatter = IFillFormatter { _, _ -> binding.vChart.axisLeft.axisMinimum }

            set1.fillDrawable = ContextCompat.getDrawable(this, R.drawable.trip_fade)
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the datasets

            // create a data object with the datasets
            val data = LineData(dataSets)

            // set data
            binding.vChart.data = data
        }
    }


}
