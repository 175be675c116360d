/*
 * Holds one point of interest, with every field kept as a string, and turns it into osmdroid map
 * visuals. generateDrawable tints a pin bitmap with the colour string and can place it on a larger
 * canvas with a label. If any runtime exception occurs along the way, it returns an orange-tinted
 * pin instead. generateMarker places a Marker at the parsed coordinates with an icon the caller
 * supplies. toMapComponent capitalises the name and wraps the unlabelled pin, together with this
 * object, in a MapComponent.
 */
package com.syleno.enduser.data.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import app.common.BitmapLoader
import app.common.ErrorLogger

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.syleno.mantelematics.R

import java.util.Locale

import kotlin.math.roundToInt

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

data class PoiData(
    val allow_mainuser_toedit_subuser_poi: String,
    val allow_mainuser_tosee_subuser_poi: String,
    val allow_subuser_toedit_mainuser_poi: String,
    val allow_subuser_tosee_mainuser_poi: String,
    val client_user_id: String,
    val colour: String,
    val description: String,
    val geo_radius: String,
    val lat: String,
    val lon: String,
    val name: String,
    val owner: String,
    val poi_address: String,
    val poi_id: String,
    val poi_status_id: String,
    val status_group_colour: String,
    val status_group_name: String,
) {
    fun generateMarker(mapView: MapView, icon: Drawable?): Marker? {
        try {
            val marker = Marker(mapView)

            // A lat or lon that doesn't parse becomes 0.0, so a bad value puts the marker on
            // latitude or longitude zero rather than failing.
            val latD: Double = lat.toDoubleOrNull()?.toDouble() ?: 0.0
            val lonD: Double = lon.toDoubleOrNull()?.toDouble() ?: 0.0

            marker.position = GeoPoint(latD, lonD)
            marker.title = name
            marker.id = poi_id
            marker.icon = icon
            // Anchoring at horizontal centre and bottom puts the lower edge of the icon, not its
            // middle, on the position.
            marker.setAnchor(
                Marker.ANCHOR_CENTER,
                Marker.ANCHOR_BOTTOM
            )

            return marker
        } catch (exception: IllegalArgumentException) {
            // Only IllegalArgumentException is caught here; it is logged and the caller gets null
            // instead of a marker.
            ErrorLogger.log(exception)
        }

        return null
    }

    fun generateDrawable(context: Context, showLabel: Boolean = false): Drawable? {
        try {
            // If the loader returns null, placeDrawable stays null, the label branch is skipped
            // and null is returned.
            val placeBitmap = BitmapLoader.load(context, R.drawable.ic_place)
            val paint = Paint()
            var placeDrawable: Drawable? = placeBitmap?.run {
                val newBitmapD =
                    Bitmap.createScaledBitmap(this, 80, 80, true)
                val canvas = Canvas(newBitmapD)
                // Color.parseColor throws IllegalArgumentException for a colour string it can't
                // read, which lands in the RuntimeException fallback below.
                paint.colorFilter =
                    PorterDuffColorFilter(Color.parseColor("$colour"), PorterDuff.Mode.SRC_IN)
                // With SRC_IN the filter colour replaces each pixel's colour while keeping its
                // alpha, so the pin shape is redrawn onto itself in the POI colour.
                canvas.drawBitmap(newBitmapD, 0f, 0f, paint)
                BitmapDrawable(context.resources, newBitmapD)
            }
            if (showLabel) {
                if (placeDrawable != null) {
                    val imageSize: Int
                    val newPlaceBitmapD =
                        Bitmap.createBitmap(160, 180, Bitmap.Config.ARGB_8888)
                    val canvasPlace = Canvas(newPlaceBitmapD)
                    // The canvas is 160 by 180, so the else branch runs and imageSize is 80.
                    when {
                        (canvasPlace.width > canvasPlace.height) -> {
                            imageSize = canvasPlace.height / 2
                        }
                        else -> {
                            imageSize = canvasPlace.width / 2
                        }
                    }

                    // With imageSize 80 this gives 40 + 10 = 50; it only feeds top1 below, while
                    // drawLabel takes its start from a dimension resource.
                    val textStart: Int = imageSize / 2 + (20 / 2.0f).roundToInt()
                    drawLabel(
                        canvas = canvasPlace,
                        paint = paint,
                        text = this.name,
                        fontColor = ContextCompat.getColor(context, R.color.syleno_blue),
                        fontSize = 9 * (context.resources.displayMetrics.density),
                        textStart = context.resources.getDimensionPixelSize(R.dimen.dp_17),
                    )
                    // Worked through: left = 160 - 80/4 = 140 and top1 = 50 - 50/4 = 50 - 12 = 38,
                    // using integer division.
                    val left = 160 - imageSize / 4
                    val top1 = textStart - textStart / 4

                    val imageRatio =
                        placeDrawable.intrinsicHeight.toFloat() / placeDrawable.intrinsicWidth
                    val imageRatio2 =
                        placeDrawable.intrinsicWidth.toFloat() / placeDrawable.intrinsicHeight
                    val scaledSize: Double = left.toDouble()
                    val padding = 10F
                    val newWidth: Double
                    val newHeight: Double
                    // The longer side of the pin takes the shrunk size, the other keeps the aspect ratio
                    if (placeDrawable.intrinsicWidth > placeDrawable.intrinsicHeight) {
                        // Either branch shrinks the long side to 60 percent of 140, that is 140 -
                        // 56 = 84; a square pin takes the else branch and ends up 84 by 84.
                        newWidth = scaledSize - 0.2 * scaledSize * 2
                        newHeight = newWidth * imageRatio
                    } else {
                        newHeight = scaledSize - 0.2 * scaledSize * 2
                        newWidth = newHeight * imageRatio2
                    }
                    // Centring 84 inside 140 gives offsets of 28, so with padding and top1 added
                    // the pin's bounds come out as 38, 66, 122, 150 on the 160 by 180 canvas.
                    val xDiff: Double = (scaledSize - newWidth) / 2
                    val yDiff: Double = (scaledSize - newHeight) / 2
                    placeDrawable.setBounds(
                        Rect(
                            (xDiff + padding).toInt(),
                            (yDiff + top1).toInt(),
                            (xDiff + newWidth + padding).toInt(),
                            (yDiff + newHeight + top1).toInt()
                        )
                    )
                    placeDrawable.draw(canvasPlace)
                    // The composite bitmap holding label and pin replaces the plain pin as the
                    // returned drawable.
                    placeDrawable = BitmapDrawable(context.resources, newPlaceBitmapD)
                }
            }
            return placeDrawable
        } catch (e: RuntimeException) {
            // Fallback for any runtime failure above: the stock pin tinted orange whatever the
            // colour field says, or null if the resource can't be loaded.
            var placeDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_place)
            placeDrawable =
                placeDrawable?.let { drawable ->
                    DrawableCompat.wrap(drawable)
                        .also {
                            DrawableCompat.setTint(
                                it,
                                ContextCompat.getColor(context, R.color.syleno_orange)
                            )
                        }
                }
            return placeDrawable
        }
    }

    fun toMapComponent(context: Context): MapComponent {
        val id = poi_id
        var title = name
        // An empty name is kept as is; otherwise only the first character is title-cased with the
        // default locale and the rest stays untouched.
        if (title.isNotEmpty()) {
            title = buildString {
                val firstLetter = title[0]
                if (firstLetter.isLowerCase()) {
                    append(firstLetter.titlecase(Locale.getDefault()))
                } else {
                    append(firstLetter.toString())
                }
                append(title.substring(1))
            }
        }
        val posDescription = poi_address
        // Built without the label, so this is the plain tinted pin, the orange fallback, or null.
        val drawable = generateDrawable(context)
        // poiData keeps a reference back to this object inside the component.
        return MapComponent(id, title, posDescription, drawable, 1, poiData = this)
    }
}
