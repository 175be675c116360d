package app.common

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * Bitmap helpers of the map markers.
 */
object BitmapUtils {

    /** The drawable [resId] drawn into a bitmap of its intrinsic size, or null if it can't be loaded. */
    @JvmStatic
    fun getBitmap(context: Context, resId: Int): Bitmap? =
        ContextCompat.getDrawable(context, resId)?.let { drawable ->
            val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
            val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
            drawable.toBitmap(w, h)
        }
}
