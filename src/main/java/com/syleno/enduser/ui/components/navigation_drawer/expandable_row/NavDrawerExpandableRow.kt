/*
 * A collapsible drawer row: child 0 is the header with icon, title and arrow, and every later
 * child is an entry the header shows or hides. The init block reads the icon and title attributes,
 * binds them, and sets a click listener on the header. That listener flips each later child and
 * rotates the arrow to match. The expanded state survives recreation through ExpandableRowModel:
 * onSaveInstanceState records it, and onRestoreInstanceState calls expandAll when it was set.
 */
package com.syleno.enduser.ui.components.navigation_drawer.expandable_row

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import databinding.NavDrawerExpandableRowBinding
import extensions.hide
import extensions.show
import res.Styleable

class NavDrawerExpandableRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : LinearLayoutCompat(context, attrs) {

    private val binding: NavDrawerExpandableRowBinding

    private var iconResId = -1
    private var title = ""

    init {
        binding = NavDrawerExpandableRowBinding.inflate(LayoutInflater.from(context), this, true)

        // The TypedArray is recycled in the finally block even if binding fails.
        val attributes = context.theme.obtainStyledAttributes(attrs, Styleable.NavDrawerExpandableRow, 0, 0)
        try {
            if (attributes.hasValue(1)) {
                iconResId = attributes.getResourceId(1, -1)
            }
            if (attributes.hasValue(2)) {
                title = attributes.getString(2) ?: ""
            }
            bindViews()
        } finally {
            attributes.recycle()
        }

    }

    private fun animateArrow(isExpanded: Boolean) {
        // -180 turns the arrow over for the expanded state, and 0 returns it. Animating from the
        // current rotation avoids a jump if a toggle arrives mid-animation.
        val rotation = if (isExpanded) -180f else 0f
        val arrow: ImageView = binding.arrowImage
        ObjectAnimator.ofFloat(arrow, "rotation", arrow.rotation, rotation).apply {
            duration = 500
            start()
        }
    }

    private fun bindViews() {
        if (iconResId != -1) {
            val icon = ResourcesCompat.getDrawable(resources, iconResId, context.theme)
            binding.iconImage.setImageDrawable(icon)
        } else {
            binding.iconImage.visibility = View.INVISIBLE
        }
        binding.titleText.text = title
        binding.root.setOnClickListener {
            toggleSections(this, it)
        }
    }

    // The first child is the header row; every other child is toggled.
    private fun toggleSections(row: NavDrawerExpandableRow, view: View) {
        // isExpanded starts true and becomes false once any toggled child was visible. Example: if
        // all entries are visible, they all hide and the arrow goes to 0; if all are gone, they
        // all show and it goes to -180. In a mixed state, each child flips on its own.
        var isExpanded = true
        row.children.forEachIndexed { index, child ->
            if (index > 0) {
                if (child.visibility == View.VISIBLE) {
                    isExpanded = false
                    child.hide()
                } else {
                    child.show()
                }
            }
        }
        row.animateArrow(isExpanded)
    }

    @SuppressLint("UnusedResource")
    fun expandAll() {
        children.forEachIndexed { index, child ->
            if (index > 0) {
                child.show()
            }
        }
        animateArrow(true)
    }

    @SuppressLint("UnusedResource")
    fun removeHiddenChild(child: View, toBeVisible: Boolean) {
        // Removes the child only when toBeVisible is false. With true, nothing happens and the
        // child keeps its current visibility.
        if (!toBeVisible) removeView(child)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast requires the state to be an ExpandableRowModel, as produced by
        // onSaveInstanceState below. Any other Parcelable throws ClassCastException.
        val ss = state as ExpandableRowModel
        // The superclass needs a non-null Parcelable, so the row's own state is passed when no
        // superclass state was saved.
        super.onRestoreInstanceState(ss.superSavedState ?: state)
        // Only expansion is restored. A saved false leaves the children as the layout and earlier
        // toggles left them.
        if (ss.isExpanded) expandAll()
    }

    override fun onSaveInstanceState(): Parcelable {
        var anyChildrenVisible = false
        // Only the first child after the header decides the saved state.
        run loop@{
            // return@loop leaves the run block at the first child after the header. For children
            // header, A gone, B visible, the saved flag is false.
            children.forEachIndexed { index, child ->
                if (index > 0) {
                    if (child.visibility == View.VISIBLE) anyChildrenVisible = true
                    return@loop
                }
            }
        }
        return ExpandableRowModel(
            super.onSaveInstanceState(),
            anyChildrenVisible
        )
    }
}
