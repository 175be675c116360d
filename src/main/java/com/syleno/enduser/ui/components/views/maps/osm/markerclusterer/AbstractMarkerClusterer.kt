/*
 * Groups map markers into clusters and draws them, but reclusters only when the map is not
 * animating and either the zoom has moved by at least a whole level or no finger is on the map.
 * Touch events set the flag that pauses reclustering during a gesture, and they ask for a redraw
 * when a swipe ends. draw then recomputes the clusters through the superclass clusterer and
 * renderer. The class also builds vehicle marker icons, plain or with a name label, and tracks one
 * chosen marker, matched by vehicle id.
 */
package com.syleno.enduser.ui.components.views.maps.osm.markerclusterer

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.map.marker.DisplayHelpers
import app.map.marker.VehicleMarkerRenderer
import com.syleno.enduser.ui.components.views.maps.osm.CTMarker
import com.syleno.enduser.ui.components.views.maps.osm.ColorCode
import com.syleno.mantelematics.R
import org.osmdroid.bonuspack.clustering.MarkerClusterer
import org.osmdroid.views.MapView

abstract class AbstractMarkerClusterer(mContext: Context) : MarkerClusterer() {
    val mContext: Context
    /**
     * Zoom at the last recluster. It changes only when draw reclusters, so the zoom difference is
     * measured from that point and not from the previous frame.
     */
    private var mLastZoomLevelDouble = 0.0
    /**
     * False while a touch gesture is in progress; onTouchEvent sets it.
     */
    private var mAllowClustering = true
    var showColors = false
    var showLabels = false
    @JvmField var mChoosenMarker: CTMarker? = null
    var isDisplayName = ""
    private fun allowClustering(map: MapView): Boolean {
        // A zoom change of a whole level or more reclusters even during a gesture. With a last
        // zoom of 12.0, a zoom of 13.2 gives 1.2, so this returns true; a zoom of 12.6 gives 0.6,
        // so the touch flag decides.
        return if (Math.abs(mLastZoomLevelDouble - map.zoomLevelDouble) < ZOOM_THRESHOLD) mAllowClustering else true
    }

    private fun isMapSwiped(map: MapView): Boolean {
        // True when the map has scrolled more than 50 along either axis. A mapScrollX of -80
        // counts, because the absolute value is compared.
        return if (Math.abs(map.mapScrollY) > SWIPE_THRESHOLD || Math.abs(map.mapScrollX) > SWIPE_THRESHOLD) true else false
    }

    fun clearMarker() {
        // Only the item list is emptied. mClusters is left as it is, so draw keeps showing the
        // last clusters until it next reclusters.
        mItems.clear()
    }

    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        // Markers have no shadow pass, so that call draws nothing.
        if (shadow) {
            return
        }
        // During animation, or during a gesture with a small zoom change, the previous clusters
        // are drawn again unchanged, which keeps the groups steady.
        if (!mapView.isAnimating) {
            if (allowClustering(mapView)) {
                mClusters = clusterer(mapView)
                renderer(mClusters, canvas, mapView)
                mLastZoomLevelDouble = mapView.getZoomLevelDouble()
            }
        }
        for (cluster in mClusters) {
            cluster.marker.draw(canvas, mapView.getProjection())
        }
    }

    fun showColors(showColors: Boolean) {
        this.showColors = showColors
    }

    fun showLabels(showLabels: Boolean) {
        this.showLabels = showLabels
    }

    override fun onTouchEvent(event: MotionEvent, mapView: MapView): Boolean {
        // Any action other than ACTION_UP or ACTION_CANCEL blocks reclustering, so clusters stay
        // fixed while a finger is down.
        mAllowClustering = if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) true else false
        // When the finger lifts after a swipe, the map is invalidated so that the next draw
        // reclusters at the new position.
        if (mAllowClustering && isMapSwiped(mapView)) {
            mapView.invalidate()
        }
        return super.onTouchEvent(event, mapView)
    }

    /**
     * Labelled icons are built only for markers that show info or for the chosen one; all other
     * markers use the plain overload. isDisplayName here is the parameter, not the field, and it
     * picks the label: "displayNameDESC" gives descName, "displayNameVehicleName" gives
     * vehicleName, and anything else gives the registration.
     */
    fun getMarkerIcon(
        vehicleType: Int?, colorCode: String?, registration: String, descName: String,
        vehicleName: String, isDisplayName: String, showInfo: Boolean,
        isChoosen: Boolean, bearing: Int
    ): Drawable? {
        return if (showInfo || isChoosen) {
            val iconVehicle = DisplayHelpers.getVehicleIconRes(vehicleType)
            val drawableIcon = ResourcesCompat.getDrawable(
                mContext.resources,
                iconVehicle, null
            )
            if (drawableIcon != null) {
                val name: String
                name = if (isDisplayName == "displayNameDESC") {
                    descName
                } else if (isDisplayName == "displayNameVehicleName") {
                    vehicleName
                } else {
                    registration
                }
                VehicleMarkerRenderer.createInfoWindowMarker(
                    drawableIcon, ColorCode.getColorByCode(colorCode), bearing, mContext,
                    name, showInfo, isChoosen, 64
                )
            } else {
                // If the vehicle drawable cannot be loaded, the sedan icon is returned without a
                // label, whereas the plain overload returns null in that case.
                ContextCompat.getDrawable(mContext, R.drawable.ic_vehicle_sedan)
            }
        } else {
            getMarkerIcon(vehicleType, colorCode, bearing)
        }
    }

    private fun getMarkerIcon(vehicleType: Int?, colorCode: String?, bearing: Int): Drawable? {
        val iconVehicle = DisplayHelpers.getVehicleIconRes(vehicleType)
        val drawableIcon = ResourcesCompat.getDrawable(
            mContext.resources,
            iconVehicle,
            null
        )
        return if (drawableIcon != null) {
            VehicleMarkerRenderer.createMarker(
                drawableIcon, ColorCode.getColorByCode(colorCode), mContext, bearing, 240
            )
        } else null
    }

    /**
     * Two markers count as the same choice when their vehicles share an id. A null marker, or no
     * chosen marker, gives false.
     */
    fun isChoosenMarker(marker: CTMarker?): Boolean {
        if (marker == null) {
            return false
        }
        if (mChoosenMarker == null) {
            return false
        }
        if (mChoosenMarker!!.vehicle?.id != marker.vehicle.id) {
            return false
        }
        return true
    }

    fun setMChoosenMarker(marker: CTMarker?) {
        mChoosenMarker = marker
    }

    fun showDisplayName(isDisplayName: String) {
        this.isDisplayName = isDisplayName
    }

    companion object {
        private const val SWIPE_THRESHOLD = 50
        private const val ZOOM_THRESHOLD = 1.0
    }

    init {
        this.mContext = mContext
    }
}
