package com.syleno.enduser.data.trips

import android.content.Context
import android.graphics.Paint
import androidx.core.content.ContextCompat
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polyline

data class CTRawPolyline(
    val strokeCap: Paint.Cap,
    val style: Paint.Style,
    val color: Int,
    val strokeWidth: Float,
    val points: List<GeoPoint>
) {
    /**
     * Converts the raw polyline into a map overlay.
     *
     * @param ctx the context used to resolve the color resource
     * @return a map overlay with the configured paint properties and points
     */
    fun getPolyline(ctx: Context): Polyline {
        // A fresh overlay is built on each call, and nothing is cached.
        return Polyline(null).apply {
            isGeodesic = true
            outlinePaint.apply {
                strokeCap = this@CTRawPolyline.strokeCap
                style = this@CTRawPolyline.style
                // color is a resource id that is resolved through ctx here, not used as a raw
                // color.
                color = ContextCompat.getColor(ctx, this@CTRawPolyline.color)
                strokeWidth = this@CTRawPolyline.strokeWidth
            }

            setPoints(this@CTRawPolyline.points)
        }
    }
}
