package markers

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.map.marker.VehicleMarkerRenderer

/**
 * This vehicle icon as a map marker in the state colour [color] (a ColorCode value), [alpha]
 * 0..255; [size] is the extra height for a label (0 for none).
 */
fun Drawable.createMarker(color: Double, context: Context, size: Int, alpha: Int): BitmapDrawable? =
    VehicleMarkerRenderer.createMarker(this, color, context, 0, size).also { it?.alpha = alpha }
