package app.common

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Small collection and context helpers shared by many classes (members are added as callers
 * need them).
 */
object CollectionUtils {
    /** The width of the screen [context] is shown on, in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The lifecycle owner of the screen [view] is shown in (the fragment's view lifecycle), if any. */
    @JvmStatic
    fun findViewModelStoreOwner(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    /** As [findViewModelStoreOwner] (HomeDashboardBinding's name for it). */
    @JvmStatic
    fun find(view: View): LifecycleOwner? = findViewModelStoreOwner(view)
}
