/*
 * Parcelable saved state that pairs the superclass view state with the expanded flag of
 * NavDrawerExpandableRow.
 */
package com.syleno.enduser.ui.components.navigation_drawer.expandable_row

import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpandableRowModel(
    val superSavedState: Parcelable?,
    val isExpanded: Boolean
) : View.BaseSavedState(superSavedState)
