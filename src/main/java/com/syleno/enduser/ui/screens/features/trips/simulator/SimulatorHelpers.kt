package com.syleno.enduser.ui.screens.features.trips.simulator

import android.content.Context
import app.preferences.AuthPreferences
import app.util3.MiscUtils
import com.syleno.mantelematics.R
import org.osmdroid.util.GeoPoint

/** Whether the map shows the vehicles' labels (the map-labels setting). */
fun AuthPreferences.getMapLabels(): Boolean = isShowLabel()

/** The bearing in degrees from start to end (0 = north). */
fun MiscUtils.Companion.getBearingBetweenPoints(start: GeoPoint, end: GeoPoint): Float = with(MiscUtils) { start.bearing(end) }

/** A distance in kilometres as the replay's labels show it, e.g. "2.5 km". */
fun formatDistance(context: Context, kilometres: Double): String =
    context.getString(R.string.ft_distance_km, kilometres)

/** A speed in km/h as the replay shows it, e.g. "72 km/h". */
fun formatSpeed(context: Context, speed: String): String = context.getString(R.string.speed_kmh, speed)

/**
 * The replay's vehicle marker: [icon] tinted with the vehicle's state colour ([colorValue], a
 * ColorCode value) at [size] pixels, with [label] written under it when [labelShown].
 */
fun createVehicleIconWithLabel(
    icon: android.graphics.drawable.Drawable,
    colorValue: Double,
    size: Int,
    context: Context,
    label: String,
    labelShown: Boolean,
    typeface: android.graphics.Typeface?,
): android.graphics.drawable.Drawable {
    val textPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
        this.color = android.graphics.Color.BLACK
        textSize = size / 5f
        textAlign = android.graphics.Paint.Align.CENTER
        if (typeface != null) this.typeface = typeface
    }
    val labelHeight = if (labelShown && label.isNotEmpty()) (textPaint.textSize * 1.5f).toInt() else 0
    val bitmap = android.graphics.Bitmap.createBitmap(size, size + labelHeight, android.graphics.Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    val color = android.graphics.Color.parseColor(
        com.syleno.enduser.ui.components.views.maps.osm.ColorCode.getColorByValue(colorValue).code
    )
    val tinted = androidx.core.graphics.drawable.DrawableCompat.wrap(icon.mutate())
    androidx.core.graphics.drawable.DrawableCompat.setTint(tinted, color)
    tinted.setBounds(0, 0, size, size)
    tinted.draw(canvas)
    if (labelHeight > 0) canvas.drawText(label, size / 2f, size + textPaint.textSize, textPaint)
    return android.graphics.drawable.BitmapDrawable(context.resources, bitmap)
}
