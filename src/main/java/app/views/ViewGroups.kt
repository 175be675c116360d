package app.views

import android.view.View
import android.view.ViewGroup

/**
 * Child views of a layout.
 */
object ViewGroups {

    /** The direct children of [group], in order. */
    @JvmStatic
    fun children(group: ViewGroup): List<View> = List(group.childCount) { group.getChildAt(it) }
}
