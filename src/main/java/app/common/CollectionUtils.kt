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
    /** The size of [iterable] when it is a Collection, else [default]. */
    @JvmStatic
    @JvmOverloads
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int = 10): Int =
        if (iterable is Collection<*>) iterable.size else default

    /** The width of the screen [context] is shown on, in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The lifecycle owner of the screen [view] is shown in (the fragment's view lifecycle), if any. */
    @JvmStatic
    fun findViewModelStoreOwner(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    /** As [findViewModelStoreOwner] (HomeDashboardBinding's name for it). */
    @JvmStatic
    fun find(view: View): LifecycleOwner? = findViewModelStoreOwner(view)

    /** Whether Hilt's fragment getContext fix is off for [context] (the Hilt fragment bases' flag). */
    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean =
        dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

    /** The same flag under the vehicle picker base's name. */
    @JvmStatic
    fun isUsableContext(context: Context?): Boolean = isGetContextFixDisabled(context)

    /** (for app/vehicletypes' Hilt base) The same check under the name VehicleTypePickerBaseFragment uses. */
    @JvmStatic
    fun isContextReady(context: Context?): Boolean = isGetContextFixDisabled(context)

    /** (for app/licenses' and app/vehicledetail's Hilt bases) The same check under their name. */
    @JvmStatic
    fun isHiltContext(context: Context?): Boolean = isGetContextFixDisabled(context)

    /** (app/lanlenia's Hilt base) The same check under its name. */
    @JvmStatic
    fun isValidContext(context: Context?): Boolean = isGetContextFixDisabled(context)

    /** (app/lanlenia/nav2's Hilt base) The same check under its name. */
    @JvmStatic
    fun checkContext(context: Context?): Boolean = isGetContextFixDisabled(context)
}
