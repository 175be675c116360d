package utils

import android.content.Context

/**
 * Display measurements.
 */
object ScreenUtils {
    /** The display width in pixels; 0 without a context. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0
}
