package app.common

import android.content.Context

/**
 * Small collection and context helpers shared by many classes (members are added as callers
 * need them).
 */
object CollectionUtils {
    /** The width of the screen [context] is shown on, in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
