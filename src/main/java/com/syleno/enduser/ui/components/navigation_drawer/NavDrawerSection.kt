/*
 * A vertical container that calls show or hide on itself depending on its children's visibility.
 * NavDrawerNormalRow children trigger this recalculation whenever their own visibility changes.
 */
package com.syleno.enduser.ui.components.navigation_drawer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import extensions.hide
import extensions.show

class NavDrawerSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : LinearLayoutCompat(context, attrs) {

    // The section stays shown while any child except the last one is not gone.
    fun updateDividerVisibility() {
        // Example: with three children, only indices 0 and 1 are checked. If both are gone, the
        // section hides even when the last child is visible.
        val incl = children.mapIndexed { index, child ->
            if (child.visibility != View.GONE && index >= 0 && index < childCount - 1) {
                true
            } else {
                false
            }
        }.any { it }
        if (incl) {
            show()
        } else {
            hide()
        }
    }
}
