package app.data

import android.content.Context
import android.graphics.Paint
import app.network.call.JsonRpcApi
import app.preferences.AuthPreferences
import com.syleno.enduser.data.trips.CTRawPolyline
import com.syleno.enduser.data.trips.CTTripRawMarker
import com.syleno.mantelematics.R
import org.osmdroid.util.GeoPoint

class TripPolylineMapper(
    private val context: Context,
    val api: JsonRpcApi,
    val session: AuthPreferences
) : TripRepository, DataListener {
    companion object {
        /**
         * Sets map markers bearings
         * Marker direction will be from the previous point; the last marker is left out
         *
         * Attachs icons to each marker according to the speed limit of the selected path
         *
         * @param markers list of markers to be mapped
         */
        private fun mapMarkers(markers: ArrayList<CTTripRawMarker>): List<CTTripRawMarker> {
            val markersReturn = arrayListOf<CTTripRawMarker>()

            if (markers.isNotEmpty()) {
                // Starting from the first marker means its bearing is taken from its own point to
                // itself.
                var previousMarker = markers[0]
                // The loop stops before the last marker, so a single-marker list yields an empty
                // result.
                for (index in 0 until markers.size - 1) {
                    val marker = markers[index]
                    // A missing speed counts as 0, so it never shows as over the limit.
                    val currentSpeed = marker.ctGeoPoint.speed ?: 0
                    // A missing road speed uses a very large limit, which keeps the normal icon
                    // for any realistic speed.
                    val speedLimit =
                        marker.ctGeoPoint.roadSpeed ?: 99999999
                    val markerIcon: Int
                    // Speed equal to the limit counts as over speed.
                    if (currentSpeed < speedLimit) {
                        markerIcon = R.drawable.ic_navigation
                    } else {
                        markerIcon = R.drawable.ic_navigation_over_speed
                    }

                    markersReturn.add(
                        marker.copy(
                            rotation = previousMarker.ctGeoPoint.geoPoint.bearingTo(
                                marker.ctGeoPoint.geoPoint
                            ).toFloat(),
                            icon = markerIcon
                        )
                    )
                    previousMarker = marker
                }
            }

            return markersReturn.toList()
        }

        /**
         * Build polyline
         *
         * if a polyline exists, it adds the points to the existing polyline and assigns it to a new object
         *
         * @param points polyline points
         * @param existingPolyline object with the polyline style, if exists
         */
        private fun buildPolyline(
            points: ArrayList<CTTripRawMarker>,
            existingPolyline: CTRawPolyline?
        ): CTRawPolyline {

            // New points go before the existing ones, and the existing style is kept; with no
            // existing polyline a default round, filled style is used.
            return existingPolyline?.copy(points = points.map { it.ctGeoPoint.geoPoint } + existingPolyline.points)
                ?: CTRawPolyline(
                    Paint.Cap.ROUND,
                    Paint.Style.FILL,
                    R.color.syleno_orange,
                    10.0f,
                    points.map { it.ctGeoPoint.geoPoint }
                )
        }
    }

    /**
     * The daily trip's polyline through [points] for EventsTripMapper: [existingPolyline]'s
     * style, with the new points before its own, or the default round orange line.
     */
    internal fun buildPolyline(points: List<GeoPoint>, existingPolyline: CTRawPolyline?): CTRawPolyline =
        existingPolyline?.copy(points = points + existingPolyline.points)
            ?: CTRawPolyline(Paint.Cap.ROUND, Paint.Style.FILL, R.color.syleno_orange, 10.0f, points)

    /** The direction markers of [markers] (EventsTripMapper): see the companion's mapMarkers. */
    internal fun mapMarkers(markers: ArrayList<CTTripRawMarker>): List<CTTripRawMarker> = Companion.mapMarkers(markers)
}
