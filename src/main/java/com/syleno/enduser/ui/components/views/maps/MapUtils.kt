/*
 * Stateless helpers around osmdroid MapView: tile source selection, view setup, camera animations,
 * coordinate checks and bounding-box building. getTileSource reads the stored country from
 * PreferencesHolder to build a tile URL, and setTileOverlay installs the result on a map.
 * getBoundingBox clamps edges and hands them to the validating builder in MapUtilsKt, which falls
 * back to the whole-world box. The animation helpers need a MapView whose controller and message
 * queue are live.
 */
package com.syleno.enduser.ui.components.views.maps

import android.content.Context
import android.content.res.Resources
import app.common.ErrorLogger
import org.osmdroid.config.Configuration
import app.util3.MiscUtils
import logging.Logger
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.Projection
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.TilesOverlay
import app.prefs.PreferencesHolder
import com.syleno.enduser.ui.screens.home.getCountry

class MapUtils {

    companion object {

        /**
         * Sets every debug flag on osmdroid's global Configuration singleton, so the change
         * affects all map views in the process.
         */
        fun debug() {
            Configuration.getInstance().isDebugMode = true
            Configuration.getInstance().isDebugMapView = true
            Configuration.getInstance().isDebugTileProviders = true
            Configuration.getInstance().isDebugMapTileDownloader = true
        }

        /**
         * Swaps the tile source of an existing map. A loading background of 0 is fully transparent
         * ARGB, so no colour is painted behind tiles still loading. invalidate forces a redraw
         * with the new source.
         */
        fun setTileOverlay(mapView: MapView, ctx: Context, tilesIndex: Int, name: String) {
            mapView.tileProvider.tileSource = getTileSource(ctx, tilesIndex, name)
            mapView.overlayManager.tilesOverlay.setLoadingBackgroundColor(0)
            mapView.invalidate()
        }

        /**
         * Tracks the minimum and maximum latitude and longitude across all points; a single point
         * yields a zero-area box. Example: (10,20) and (12,18) give north 12, south 10, east 20,
         * west 18. Edges are clamped and then validated, so a bad result becomes the whole world
         * instead of throwing.
         */
        fun getBoundingBox(geoPoints: List<GeoPoint>): BoundingBox {
            if (geoPoints.isNotEmpty()) {
                var north = geoPoints[0].latitude
                var south = geoPoints[0].latitude
                var east = geoPoints[0].longitude
                var west = geoPoints[0].longitude
                geoPoints.forEach {
                    if (it.latitude > north) {
                        north = it.latitude
                    }
                    if (it.latitude < south) {
                        south = it.latitude
                    }
                    if (it.longitude > east) {
                        east = it.longitude
                    }
                    if (it.longitude < west) {
                        west = it.longitude
                    }
                }

                return checkValidBoundingBoxWithTileSystem(
                        MiscUtils.clampLatitude(north),
                        MiscUtils.clampLongitude(east),
                        MiscUtils.clampLatitude(south),
                        MiscUtils.clampLongitude(west)
                )

            } else {
                // if there is no points, return the earth !
                return defaultBoundingBox()
            }
        }

        /**
         * Animates to the marker at the fixed CENTER_ZOOM level (17.0) over the given duration.
         * visibleHeight only gates the move: 0 or less does nothing, and its size never shifts the
         * target.
         */
        fun centerTheMarkerInVisibleAreaOfMap(mapView: MapView, marker: Marker, visibleHeight: Int, animation: Long) {
            if (visibleHeight > 0) {
                (mapView.controller).animateTo(marker.position, MapConstants.Zoom.CENTER_ZOOM.level, animation)
                mapView.invalidate()
            }
        }

        /**
         * Example: duration 3000 zooms to 5.0 over 1000 ms, then after a 1000 ms delay zooms to
         * 9.0 over 2000 ms. Integer division means 1000 gives legs of 333 and 666 ms.
         */
        fun zoomWorldToMarkerAnim(mapView: MapView, marker: Marker, duration: Long) {
            // first third zooms out to the default level, the remaining two thirds zoom in on the marker
            mapView.post {
                (mapView.controller).animateTo(marker.position, MapConstants.Zoom.DEFAULT_ZOOM.level, duration / 3)
                // The delay equals the first leg's length, so the zoom-in starts as the zoom-out
                // ends; both legs run on the view's UI thread.
                mapView.postDelayed({
                    (mapView.controller).animateTo(marker.position, MapConstants.Zoom.WITH_MARKER_ZOOM.level, duration * 2 / 3)
                }, duration / 3)
            }
        }

        /**
         * A null point or exactly (0.0, 0.0) is invalid; any other pair is valid, including one
         * with a single zero coordinate.
         */
        fun isValidGeoCoordination(point: GeoPoint?): Boolean {
            return try {
                if (point != null && !(point.latitude == 0.0 && point.longitude == 0.0)) {
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                false
            }
        }

        /**
         * Same rule for strings: "0" and "0.0" both parse to zero. An unparsable value such as
         * "abc" throws NumberFormatException, which is caught and yields false.
         */
        fun isValidGeoCoordination(latitude: String?, longitude: String?): Boolean {
            return try {
                if (latitude != null && longitude != null) {
                    latitude.toDouble() != 0.0 || longitude.toDouble() != 0.0
                } else {
                    false
                }
            } catch (e: Exception) {
                Logger.error()
                false
            }
        }

        /**
         * Both arguments may be null and every call is null-safe; without resources the tile scale
         * factor is left unchanged.
         */
        fun initMapViews(mapView: MapView?, resources: Resources? = null) {
            mapView?.setVerticalMapRepetitionEnabled(false)
            // Limits vertical scrolling to the tile system's latitude range with no pixel margin;
            // with vertical repetition off, this keeps the map from being dragged past the poles.
            mapView?.setScrollableAreaLimitLatitude(MapView.getTileSystem().maxLatitude, MapView.getTileSystem().minLatitude, 0)
            mapView?.setMinZoomLevel(MapConstants.Zoom.MIN_ZOOM.level)
            mapView?.setMaxZoomLevel(MapConstants.Zoom.MAX_ZOOM.level)
            mapView?.setTilesScaledToDpi(false)
            // Tile scale is chosen by screen density instead of DPI scaling. Density 3.5 gives
            // 2.0, density 2.75 falls into the second branch and gives 1.5, and density 1.5 gives
            // 1.0.
            resources?.displayMetrics?.density?.toDouble()?.let {
                when {
                    it >= 3.0 -> {
                        mapView?.setTilesScaleFactor(2.0F)
                    }
                    it >= 2.0 -> {
                        mapView?.setTilesScaleFactor(1.5F)
                    }
                    else -> {
                        mapView?.setTilesScaleFactor(1.0F)
                    }
                }
            }
        }

        /**
         * Widens a geographic box by pixel margins using the map's current projection, so the
         * result depends on the map's present zoom and size. Pixel y grows southward, so the top
         * subtracts and the bottom adds; x grows eastward, so the left subtracts and the right
         * adds.
         */
        fun adjustBoundingBoxWithOffset(
                boundingBox: BoundingBox,
                mapView: MapView,
                leftOffset: Int,
                topOffset: Int,
                rightOffset: Int,
                bottomOffset: Int
        ): BoundingBox {
            val projection: Projection = mapView.projection

            val left = projection.getLongPixelXFromLongitude(boundingBox.lonWest).minus(leftOffset)
            val right = projection.getLongPixelXFromLongitude(boundingBox.lonEast).plus(rightOffset)
            val top = projection.getLongPixelYFromLatitude(boundingBox.latNorth).minus(topOffset)
            val bottom = projection.getLongPixelYFromLatitude(boundingBox.latSouth).plus(bottomOffset)

            // fromPixels takes Int, so the Long pixel values are truncated. fromGeoPoints builds
            // the box from the two corners by their extremes.
            val topLeft = projection.fromPixels(left.toInt(), top.toInt())
            val bottomRight = projection.fromPixels(right.toInt(), bottom.toInt())

            return BoundingBox.fromGeoPoints(listOf(topLeft, bottomRight))

        }

        fun getTileSource(ctx: Context, type: Int, name: String): ITileSource {

            // The base URL is the stored country's tiles value, with a fixed fallback when it is
            // absent. type indexes the four-entry arrays before name is checked, so a type outside
            // 0 to 3 throws even when the default source would be returned.
            val tilesUrl = if (PreferencesHolder.get(ctx).getCountry()?.name == MapConstants.COUNTRY_SINGAPORE) {
                val tiles = PreferencesHolder.get(ctx).getCountry()?.tiles ?: "http://maps.tiles.example/tilesrv/"
                tiles + MapConstants.TILES_SINGAPORE[type]
            } else {
                val tiles = PreferencesHolder.get(ctx).getCountry()?.tiles ?: "http://maps.tiles.example/tilesrv/"
                tiles + MapConstants.TILES_GENERAL[type]
            }

            // name is compared with the literal MapType.DEFAULT_MAP name. Any other name builds a
            // source that fetches 256-pixel .png tiles for zoom 2 to 23 from the single computed
            // base URL.
            return if (name == "DEFAULT_MAP") {
                TileSourceFactory.DEFAULT_TILE_SOURCE
            } else {
                XYTileSource(
                        name,
                        MapConstants.ZOOM_MIN_LEVEL,
                        MapConstants.ZOOM_MAX_LEVEL,
                        MapConstants.TILE_SIZE_PIXEL,
                        MapConstants.FILE_NAME_ENDING,
                        arrayOf(tilesUrl)
                )
            }
        }

    }
}
