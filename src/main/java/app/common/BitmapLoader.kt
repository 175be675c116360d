/*
 * Turns a drawable resource into a bitmap for callers that need pixels rather than a Drawable;
 * load returns null when the resource can't be fetched.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Draws a drawable resource (vector or bitmap) into a new bitmap of its intrinsic size.
 */
object BitmapLoader {
    @JvmStatic
    fun load(context: Context, @DrawableRes id: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, id) ?: return null
        // A drawable with no intrinsic size reports -1, so 1 is used instead, because createBitmap
        // rejects a size of zero or less.
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
