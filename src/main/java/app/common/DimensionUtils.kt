package app.common

import android.content.res.Resources

/**
 * Converts layout sizes with the screen density.
 */
object DimensionUtils {
    /** [dp] density-independent pixels in pixels, rounded; e.g. 96 at density 3.0 gives 288. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
