/*
 * Holds one trip point's icon, heading and readings, turns it into an osmdroid marker and parses
 * its timestamp.
 */
package com.syleno.enduser.data.trips

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.syleno.enduser.data.map.CTGeoPoint
import app.common.logException
import androidx.core.content.res.ResourcesCompat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

data class CTTripRawMarker(
    val id: String? = null,
    @DrawableRes val icon: Int,
    val ctGeoPoint: CTGeoPoint,
    val rotation: Float? = null,
    val odometer: Long? = null,
    val ignition: Int? = null,
    val rpm: Int? = null,
) {
    /**
     * The centred anchor keeps the icon over its point and rotates it about its middle; a null
     * rotation leaves the marker's default.
     */
    fun getMapMarker(map: MapView, res: Resources) = Marker(map).apply {
        setId(this@CTTripRawMarker.id)
        setIcon(ResourcesCompat.getDrawable(res, this@CTTripRawMarker.icon, null))
        this@CTTripRawMarker.rotation?.let { setRotation(it) }
        setPosition(ctGeoPoint.geoPoint)
        this.setAnchor(0.5f, 0.5f)
    }

    fun getTime(): LocalDateTime? = ctGeoPoint.timestamp?.let { time ->
        try {
            // Needs a space between date and time plus an offset suffix; the offset is dropped, as
            // LocalDateTime holds none.
            DateTimeFormatter.ofPattern("yyyy-MM-dd' 'HH:mm:ssX").let { format ->
                LocalDateTime.parse(time, format)
            }
        } catch (err: DateTimeParseException) {
            err.logException()

            // Bad text yields null, the same as a missing timestamp.
            null
        }
    }
}
