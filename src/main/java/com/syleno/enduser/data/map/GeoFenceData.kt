/*
 * Holds one geofence record with mostly string-typed fields and turns it into map-ready values.
 * toMapComponent builds a MapComponent with the id, a capitalised name, the address and an oval
 * drawable tinted from the colour field, and keeps a reference back to this record. parsePolygon
 * separately reads the text geometry in the_geom into GeoPoint vertices.
 */
package com.syleno.enduser.data.map

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.syleno.mantelematics.R

import java.util.Locale

import org.osmdroid.util.GeoPoint

import app.common.dpToPx
import app.common.logException

data class GeoFenceData(
    val allow_mainuser_toedit_subuser_geofences: Any?,
    val allow_mainuser_tosee_subuser_geofences: Any?,
    val client_user_id: Any?,
    val colour: String,
    val description: String?,
    val geofence_address: String?,
    val geofence_groups: Any?,
    val geofence_id: String,
    var geofence_name: String,
    val geosize: String?,
    val isall: String?,
    val last_updated: String?,
    val lat: String,
    val lon: String,
    val owner: String?,
    val the_geom: String?,
    val user_name: String?,
    val validcoordenaterange: String?,
    val vehicles: Any?,
    val vehicles_group: Any?,
) {

    // Falls back to the brand orange when the colour string cannot be parsed
    private fun generateDrawable(context: Context): Drawable {
        var drawable: GradientDrawable

        // Color.parseColor throws IllegalArgumentException for an unknown colour string, and the
        // RuntimeException catch handles it.
        try {
            drawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // The fill uses the geofence colour at alpha 127 of 255, about half opacity, while
                // the stroke stays fully opaque.
                setColor(ColorUtils.setAlphaComponent(Color.parseColor(colour), 127))
                setStroke(1f.dpToPx(), Color.parseColor(colour))
            }

        } catch (e: RuntimeException) {
            drawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.syleno_orange), 127))
                // Unlike the parsed branch, the fallback stroke is half transparent as well.
                setStroke(1f.dpToPx(), ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.syleno_orange), 127))
            }
        }

        return drawable
    }

    /**
     * Returns null when the_geom is null or when any coordinate fails to parse as a number.
     */
    fun parsePolygon(): List<GeoPoint>? {

        try {

            the_geom?.let { geom ->

                val geoPoints: List<GeoPoint> = geom
                    .replace("MULTIPOLYGON", "")
                    .replace("POLYGON", "")
                    .replace("(", "")
                    .replace(")", "")
                    .split(",")
                    .map { geoItem ->

                        val geo = geoItem.split(" ").map { it.toDouble() }
                        // Geometry text lists longitude first, so "POLYGON((10.5 45.2,11 46))"
                        // becomes "10.5 45.2,11 46", giving GeoPoint(45.2, 10.5) and
                        // GeoPoint(46.0, 11.0); MULTIPOLYGON rings merge into one list.
                        GeoPoint(geo[1], geo[0])
                    }
                    .toList()

                return geoPoints
            }

        } catch (exception: NumberFormatException) {
            exception.logException()
        }

        return null
    }

    fun toMapComponent(context: Context): MapComponent {

        // The name's first character is uppercased using the device's default locale.
        return MapComponent(
            id = geofence_id,
            name = this.geofence_name.replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()},
            address = geofence_address,
            drawable = generateDrawable(context),
            0,
            geoFenceData = this
        )
    }
}
