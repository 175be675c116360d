/*
 * Groups vehicle markers on an osmdroid map into distance-based clusters and draws each cluster as
 * a ring icon with its item count. clusterer copies mItems into mClonedMarkers. It then repeatedly
 * takes a latitude-ordered seed, drops seeds outside the visible box, and lets createCluster
 * absorb nearby CTMarker neighbours until the working list is empty. renderer then either builds a
 * drawn cluster marker through buildClusterMarker or gives the lone marker its vehicle icon, and
 * draws the result. The pixel radius is converted to meters at the start of each clusterer call,
 * but createCluster resets it from the zoom level, so a new zoom radius only applies on the next
 * clustering pass.
 */
package com.syleno.enduser.ui.components.views.maps.osm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import app.common.DimensionUtils
import app.common.ErrorLogger

import androidx.core.content.ContextCompat

import com.syleno.enduser.ui.components.views.maps.MapConstants
import com.syleno.enduser.ui.components.views.maps.MapUtils
import com.syleno.enduser.ui.components.views.maps.MapViewSyleno
import com.syleno.enduser.ui.components.views.maps.osm.markerclusterer.AbstractMarkerClusterer
import com.syleno.mantelematics.R

import java.util.Random

import kotlin.math.sqrt

import org.osmdroid.bonuspack.clustering.StaticCluster
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class RadiusMarkerClusterer(mContext: Context) : AbstractMarkerClusterer(mContext) {
    /**
     * Working copy of mItems that clusterer and createCluster empty as markers are discarded or
     * absorbed; mItems itself is never changed here.
     */
    private var mClonedMarkers = ArrayList<Marker>()

    /**
     * Paint for the cluster count: black, fake-bold, anti-aliased, centered horizontally, sized 5
     * × density (15 px at density 3).
     */
    var textPaint: Paint
    private var mRingThicknessInPix: Int
    private var mIconSizeInPix: Int
    private var mShouldShowColors: Boolean
    private var mShouldShowLabel: Boolean
    private val mIconSizeInDip: Int = 96
    private val mRingThickness: Int = 12
    private var mShouldDisplayName = isDisplayName

    /**
     * Holds the clusters produced by the most recent clusterer call.
     */
    private var mLastClusters: ArrayList<StaticCluster> =
        ArrayList(0)

    /**
     * @param anchorU the x coordinate of the "anchor point" of the marker image,
     * which is to be placed on the GeoPoint of the marker.
     * This coordinate is given in fraction (0.0=left to 1.0=right)
     * of the image width.
     */
    var mAnchorU: Float = 0.5f

    /**
     * @param anchorV the y coordinate of the "anchor point" of the marker image,
     * which is to be placed on the GeoPoint of the marker.
     * This coordinate is given in fraction (0.0=top to 1.0=bottom)
     * of the image height.
     */
    var mAnchorV: Float = 0.5f
    /**
     * Text anchors are fractions of the icon size at which the count is centered; 0.5 puts it in
     * the middle.
     */
    var mTextAnchorU: Float = 0.5f
    var mTextAnchorV: Float = 0.5f
    /**
     * Clustering radius in screen pixels; starts at 200 and is overwritten by createCluster from
     * the current zoom level.
     */
    var mRadiusInPixels: Int = 200
    /**
     * Same radius in meters, derived by convertRadiusToMeters and compared against geodesic
     * distances in createCluster.
     */
    var mRadiusInMeters: Double = 0.0
    private val COLOR_GREY = "#666666"
    internal var random: Random = Random()

    init {
        // Pixel sizes are computed once, so the 96 dp icon is 288 px square at density 3.
        mIconSizeInPix = DimensionUtils.dpToPx(mIconSizeInDip)
        mRingThicknessInPix =
            DimensionUtils.dpToPx(mRingThickness)
        mShouldShowColors = showColors
        textPaint = Paint()
        textPaint.color = Color.BLACK
        textPaint.textSize =
            (5 * mContext.resources.displayMetrics.density).toFloat()
        textPaint.isFakeBoldText = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true

        mShouldShowLabel = showLabels

        // The marker_cluster resource must be a BitmapDrawable, because the cast throws for any
        // other drawable type.
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.marker_cluster)
        setIcon((drawable as BitmapDrawable).bitmap)
    }

    /**
     * Returns the number of decimal digits in the count, e.g. "120" gives 3. Text that is not an
     * integer throws NumberFormatException.
     */
    private fun calculateCircleWidth(convertedNumber: String): Int {
        val doubleNumber = convertedNumber.toInt().toString()

        return doubleNumber.length
    }

    /**
     * Derives meters per pixel as the geodesic length of the visible box's diagonal divided by the
     * screen diagonal in pixels. Example: a 1080×1920 screen has a 2203 px diagonal; if the box
     * diagonal is 22030 m that is 10 m/px, so a 200 px radius becomes 2000 m.
     */
    private fun convertRadiusToMeters(mapView: MapView) {
        val rect = mapView.getIntrinsicScreenRect(null)
        val wPix = rect.right - rect.left
        val hPix = rect.bottom - rect.top
        val bb = mapView.getBoundingBox()

        val diag: Double =
            GeoPoint(bb.latNorth, bb.lonWest).distanceToAsDouble(GeoPoint(bb.latSouth, bb.lonEast))

        val diagPix = sqrt((hPix * hPix + wPix * wPix).toDouble())

        val ratio = diag / diagPix

        this.mRadiusInMeters = (mRadiusInPixels * ratio).toDouble()
    }

    /**
     * cluster given list of markers, with the clustering radius.
     * @param mapView
     * @return list of clusters.
     */
    override fun clusterer(mapView: MapView): ArrayList<StaticCluster> {
        val clusters = ArrayList<StaticCluster>()

        convertRadiusToMeters(mapView)

        // Each pass starts from the full item list, so earlier clusters do not carry over.
        mClonedMarkers = ArrayList(mItems)

        // The loop ends because every iteration removes at least the seed, either as an off-screen
        // discard or inside createCluster.
        while (!mClonedMarkers.isEmpty()) {
            val m = getLatitudeMedian(mClonedMarkers)

            val boundingBox = mapView.getBoundingBox()
            val mapPosition = m.getPosition()

            // An off-screen seed is discarded alone, and its neighbours stay in the list to be
            // seeded or absorbed later.
            val contain = boundingBox.contains(mapPosition)
            if (!contain) {
                mClonedMarkers.remove(m)
                continue
            }

            val cluster = createCluster(m, mapView)
            clusters.add(cluster)
        }
        mLastClusters = clusters
        return clusters
    }

    /**
     * The seed becomes both the first item and the marker of a new GetCluster. Remaining CTMarker
     * entries within mRadiusInMeters (inclusive) of it are moved into the cluster.
     */
    private fun createCluster(m: Marker, mapView: MapView): StaticCluster {
        val mPosition = m.getPosition()
        val cluster: StaticCluster = GetCluster(mPosition)
        cluster.add(m)
        cluster.setMarker(m)

        mClonedMarkers.remove(m)

        // The clustering radius shrinks as the map zooms in
        if (mapView.getZoomLevelDouble() <= 5) {
            setRadius(200)
        }
        else if (mapView.getZoomLevelDouble() > 21) {
            setRadius(0)
        }
        else {
            val radius = 300 - (mapView.getZoomLevelDouble() * 8).toInt()

            if (radius > 0) {
                setRadius(radius)
            }
            else {
                setRadius(0)
            }
        }
        // The explicit iterator allows removal during the scan without a
        // ConcurrentModificationException.
        val it = mClonedMarkers.iterator()
        while (it.hasNext()) {
            val neighbour = it.next()
            // Non-CTMarker entries are never absorbed, so each later becomes its own seed.
            if (neighbour !is CTMarker) {
                continue
            }
            // Chosen markers are never pulled into another cluster, though they can still be seeds
            // that absorb others.
            if (isChoosenMarker(neighbour)) {
                continue
            }

            val d = mPosition.distanceToAsDouble(neighbour.getPosition())

            if (d <= mRadiusInMeters) {
                cluster.add(neighbour)
                it.remove()
            }
        }
        return cluster
    }

    /**
     * With fewer than 4 markers this returns the first in list order. Otherwise it sorts a copy by
     * ascending latitude and takes index size/4, or size/4+1 when size is not a multiple of 4. For
     * example, 8 markers give index 2 and 9 give index 3, a lower-quartile pick rather than the
     * middle.
     */
    private fun getLatitudeMedian(markers: ArrayList<Marker>): Marker {
        val size = markers.size
        if (size < 4) {
            return markers.first()
        }
        val result: Marker?
        /**
         * Step 1: sort markers by Y
         */
        val sorted = markers.toMutableList()
        if (sorted.size > 1) {
            sorted.sortBy { it2 ->
                val geoPoint = it2.getPosition()
                val x = geoPoint.latitude
                x.toDouble()
            }
        }

        if (size % 4 == 0) {
            result = sorted[size / 4]
        } else {
            result = sorted[size / 4 + 1]
        }
        return result
    }

    private fun setRadius(radius: Int) {
        this.mRadiusInPixels = radius
    }

    /**
     * Draws a grey base ring, then a green arc for the countOn share starting at 3 o'clock and an
     * orange arc for the countOff share right after it. A white disc then covers the inner half of
     * the ring, and the count is drawn on top. Everything is painted into bitmap, which becomes
     * the marker's icon.
     */
    private fun drawIgnitionStatus(
        countOn: Int,
        countOff: Int,
        cluster: StaticCluster,
        canvas: Canvas,
        marker: Marker,
        mapView: MapView,
        bitmap: Bitmap,
        size: String
    ) {

        // Sweeps are proportional to the cluster size, e.g. 3 on and 5 off out of 10 give 108° and
        // 180°, leaving 72° grey.
        val angOn = (countOn.toFloat() * 1f / cluster.size) * 360
        val angOff = (countOff.toFloat() * 1f / cluster.size) * 360

        // basePaint returns a new Paint on each access, so changing its color here does not affect
        // other drawings.
        val paint = basePaint

        val oval: RectF = RectF()

        // Ring radius grows with digit count: 288 px / (9 − 3) gives 48 px for a three-digit
        // count.
        val circleWidth = mIconSizeInPix / (9 - calculateCircleWidth(size))

            oval.set(
                (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
                (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
                (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat(),
                (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat()
            )
            canvas.drawArc(oval, 0f, 360f, true, paint)


        paint.color = Color.rgb(34, 139, 34)
        oval.set(
            (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat()
        )
        canvas.drawArc(oval, 0f, angOn, false, paint)

        oval.set(
            (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat()
        )
        paint.color = Color.parseColor("#FFBD4D")
        canvas.drawArc(oval, angOn, angOff, false, paint)

        //white background
        val paintRed = Paint()
        paintRed.color = Color.WHITE
        oval.set(
            (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat()
        )
        // paintRed uses the default fill style, so this paints a solid white disc of radius
        // circleWidth over the stroke's inner half.
        canvas.drawArc(oval, 0f, 360f, false, paintRed)

        // Ascent is negative, so the offset is negative and subtracting it lowers the baseline to
        // center the text vertically. For example, ascent −14 and descent 4 give an offset of −5,
        // moving the baseline down 5 px.
        val textHeight = textPaint.descent() + textPaint.ascent()
        val textOffset = textHeight.toInt() / 2 //half height
        // Draw text number

        canvas.drawText(
            size,
            mTextAnchorU * mIconSizeInPix,
            mTextAnchorV * mIconSizeInPix - textOffset,
            textPaint
        )

        val clusterMarkerIcon: Drawable = BitmapDrawable(mapView.context.getResources(), bitmap)

        marker.icon = clusterMarkerIcon
    }

    /**
     * Like drawIgnitionStatus, but draws one arc per label key, each sweeping that key's share of
     * 360° and starting where the previous one ended. Because the map is a HashMap, the order of
     * the segments around the ring is not fixed.
     */
    private fun drawLabelStatus(labelCountMap: Map<Double, Int>, cluster: StaticCluster, canvas: Canvas, marker: Marker, mapView: MapView, bitmap: Bitmap, size: String) {
        val paint = basePaint

        val oval: RectF = RectF()

        val circleWidth = mIconSizeInPix / (9 - calculateCircleWidth(size))

        oval.set(
            (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat()
        )
        canvas.drawArc(oval, 0f, 360f, true, paint)

        var startStartCounter = 0.0f

        labelCountMap.keys.forEach { key ->
            val value = ColorCode.getColorByValue(key).code
            // A key with 4 of 16 items sweeps 90°.
            val count = (labelCountMap[key]!! * 1f / cluster.size) * 360
            paint.color = Color.parseColor(value)
            oval.set(
                (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
                (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
                (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat(),
                (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat()
            )
            canvas.drawArc(oval, startStartCounter, count, false, paint)

            startStartCounter += count
        }
        oval.set(
            (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat()
        )
        //white background
        val paintRed = Paint()
        paintRed.color = Color.WHITE
        oval.set(
            (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() - circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat(),
            (mIconSizeInPix / 2).toFloat() + circleWidth.toFloat()
        )
        canvas.drawArc(oval, 0f, 360f, false, paintRed)

        val textHeight = textPaint.descent() + textPaint.ascent()
        val textOffset = textHeight.toInt() / 2 //half height
        // Draw text number

        canvas.drawText(
            size,
            mTextAnchorU * bitmap.width,
            mTextAnchorV * bitmap.height - textOffset,
            textPaint
        )

        val clusterMarkerIcon: Drawable = BitmapDrawable(mapView.context.getResources(), bitmap)
        marker.icon = clusterMarkerIcon
    }

    /**
     * Grey stroke paint as thick as the ring. BUTT caps keep adjacent arcs from overlapping at
     * their ends.
     */
    private val basePaint: Paint
        get() {
            val paint = Paint()
            paint.color = Color.parseColor(COLOR_GREY)
            paint.strokeWidth = mRingThicknessInPix.toFloat()
            paint.isAntiAlias = true
            paint.strokeCap = Paint.Cap.BUTT
            paint.style = Paint.Style.STROKE
            return paint
        }

    /**
     * Creates overlay shape from cluster
     * @param cluster
     * @return
     */
    override fun buildClusterMarker(cluster: StaticCluster, mapView: MapView): Marker {

        // Set default marker
        val clusterMarker = Marker(mapView)

        clusterMarker.position = cluster.position
        clusterMarker.infoWindow = null
        clusterMarker.setAnchor(mAnchorU, mAnchorV)

        try {
            // Falls back to ARGB_8888 when the template icon has no config.
            val bitmap = Bitmap.createBitmap(mIconSizeInPix, mIconSizeInPix, mClusterIcon.config ?: Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)
            val size = "" + cluster.size

            // Only GetCluster instances get a drawn icon. It counts items by each position's
            // altitude, and the counts for altitude 2.0 and 3.0 feed the on and off arcs.
            if (cluster is GetCluster) {
                var countOn = 0
                var countOff = 0
                val items = cluster.getItems()
                val labelCountMap: MutableMap<Double, Int> = HashMap()
                for (index in items.indices) {
                    val item = items[index]
                    val key = item.position.altitude

                    if (labelCountMap.containsKey(key)) {
                        val c = labelCountMap[key]!!
                        labelCountMap[key] = c + 1
                    }
                    else {
                        labelCountMap[key] = 1
                    }
                }

                countOn = labelCountMap[2.0] ?: 0
                countOff = labelCountMap[3.0] ?: 0

                if (showColors) {
                    drawLabelStatus(labelCountMap = labelCountMap, cluster, canvas, clusterMarker, mapView, bitmap, size)
                }
                else {
                    drawIgnitionStatus(
                        countOn, countOff, cluster, canvas, clusterMarker, mapView, bitmap, size
                    )
                }
            }

            // Tapping a cluster zooms in on the markers it holds
            clusterMarker.setOnMarkerClickListener { marker, _mapView ->
                val points = ArrayList<GeoPoint>()
                for (i in 0 until cluster.size) {
                    if (MapUtils.isValidGeoCoordination(cluster.getItem(i).position)) {
                        points.add(cluster.getItem(i).position)
                    }
                }
                if (points.size > 1) {
                    val box = BoundingBox.fromGeoPoints(points)
                    _mapView.zoomToBoundingBox(
                        MapUtils.adjustBoundingBoxWithOffset(box, _mapView, 0, 100, 0, 150),
                        true,
                        60
                    )
                } else {
                    val zoom = MapConstants.Zoom.STEP_ZOOM.level + _mapView.zoomLevelDouble
                    val targetZoom = if (zoom > _mapView.maxZoomLevel) _mapView.maxZoomLevel else zoom
                    (_mapView.controller as MapController).setCenter(marker.position)
                    (_mapView.controller as MapController).zoomTo(targetZoom, null)
                }
                false
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return clusterMarker
    }

    /**
     * A cluster in view with more than one item and a non-chosen first item gets a drawn cluster
     * marker. Any other in-view cluster shows its first item with its own vehicle icon. A cluster
     * whose first item is chosen therefore shows only that item, even if it absorbed neighbours.
     * Off-screen clusters keep the seed marker set by createCluster and are still drawn.
     */
    override fun renderer(clusters: ArrayList<StaticCluster>, canvas: Canvas, mapView: MapView) {
        /**
         * Each cluster
         */
        for (cluster in clusters) {
            var item = cluster.getItem(0)
            var isChosen = false
            if (item is CTMarker) {
                isChosen = isChoosenMarker(item)
            }
            if (mapView.getBoundingBox().contains(cluster.position)) {

                val build = (cluster.size != 1 && !isChosen)

                if (build) {
                    val clusterMarker = buildClusterMarker(cluster, mapView)
                    cluster.setMarker(clusterMarker)
                } else {
                    try {
                        // If the item is not a CTMarker, the cast throws; the exception is logged
                        // and the item is used with its existing icon.
                        val vehicle = (item as CTMarker).vehicle
                        // A missing vehicle type defaults to 3, and a missing bearing defaults to
                        // 0.
                        val imageId = vehicle.out_vehicle_type ?: 3

                        val color = vehicle.getStateColor(mContext)
                        val title = item.getTitle() ?: ""
                        val desc = item.desc
                        val name = vehicle.vehicle_name ?: ""
                        item.icon = getMarkerIcon(
                            imageId,
                            color,
                            title,
                            desc,
                            name,
                            isDisplayName,
                            showLabels,
                            isChosen,
                            vehicle.bearing ?: 0
                        )
                        item.setAnchor(0.5f, 0.5f)
                    }
                    catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }

                    cluster.setMarker(item)
                }
            }
            cluster.getMarker().draw(canvas, mapView.projection)
        }
    }

    fun testOne(marker: CTMarker, mapView: MapViewSyleno) {
    }
}
