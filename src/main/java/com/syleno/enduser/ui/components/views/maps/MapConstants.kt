/*
 * Fixed settings for the osmdroid map views, plus enums naming map types and fractional zoom
 * levels.
 */
package com.syleno.enduser.ui.components.views.maps

class MapConstants {

    companion object {
        const val MAX_ZOOM_LEVEL = 19.0
        const val TILE_SIZE_PIXEL = 256
        const val FILE_NAME_ENDING = ".png"
        const val LINE_WIDTH = 10f
        const val ANIMATE_CENTER_SPEED = 3000L

        const val TOP_OFFSET = 100
        const val BOTTOM_OFFSET = 150
        const val DEFAULT_MARKER = 3

        const val GOOGLE_MAP = "Google"
        const val GREY_CODE = 103
        const val COUNTRY_SINGAPORE = "Singapore"

        /**
         * Indexed by the type argument of MapUtils.getTileSource, so valid indices are 0 to 3. The
         * two arrays differ only at index 0, chosen by whether the stored country is
         * COUNTRY_SINGAPORE.
         */
        val TILES_GENERAL = arrayOf("mapnik.php/", "mapgv.php/", "gmap.php/", "mapmix2.php/")
        val TILES_SINGAPORE = arrayOf("mapsg.php/", "mapgv.php/", "gmap.php/", "mapmix2.php/")

        const val DECLUSTER_MIN_ZOOM_LEVEL = 5.0
        const val DECLUSTER_MAX_ZOOM_LEVEL = 22.0

        const val DECLUSTER_MAX_MARKER_SHOWN = 50

        const val MAP_BORDER_SIZE = 60


        /**
         * Integer zoom bounds passed to XYTileSource; the Zoom enum holds the fractional limits
         * applied to the MapView itself.
         */
        const val ZOOM_MAX_LEVEL = 23
        const val ZOOM_MIN_LEVEL = 2
    }

    enum class MapType {
        DEFAULT_MAP,
        GOOGLE_MAP,
        SATELLITE_MAP    }

    enum class Zoom(val level : Double) {
        MIN_ZOOM(2.5),
        MAX_ZOOM(23.0),
        DEFAULT_ZOOM(5.0),
        CENTER_ZOOM(17.0),
        STEP_ZOOM(3.0),
        WITHOUT_MARKER_ZOOM(10.0),
        WITH_MARKER_ZOOM(9.0)
    }
}
