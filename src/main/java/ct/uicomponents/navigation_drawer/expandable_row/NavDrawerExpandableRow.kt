/*
 * A drawer row that expands and collapses: child 0 is treated as the header and every later child
 * as content. The constructor reads the icon, title and colour, and updateViews applies them and
 * sets a click listener that toggles all content children, rotates the arrow and flips expanded.
 * Saved state stores whether the first content child is VISIBLE, and restoring an expanded state
 * shows the content again and rotates the arrow.
 */
package ct.uicomponents.navigation_drawer.expandable_row

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import app.ui.bindings.AbstractNavRowBinding

import androidx.core.content.res.ResourcesCompat

import views.show

import app.ui.binding.StyleableAttrs

import androidx.core.view.children

class NavDrawerExpandableRow : LinearLayoutCompat {

    /**
     * It is initialized before the constructor body runs, so its views exist by the time
     * updateViews is called.
     */
    private val binding: AbstractNavRowBinding = AbstractNavRowBinding.inflate(LayoutInflater.from(context), this, true)
    private var iconResId: Int = -1
    private var title: String = ""
    private var titleColor: Int = -1
    private var expanded: Boolean = false


    constructor(context: Context, attrs: AttributeSet):
            super(context, attrs) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.navDrawerExpandableRow, 0, 0)
        try {
            with (typedArray) {
                if (hasValue(2)) iconResId = getResourceId(2, -1)
                if (hasValue(3)) title = getString(3) ?: ""
                if (hasValue(0)) titleColor = getInt(0, -1)
            }
            updateViews()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Animates from the current rotation, so a click during a running animation turns back
     * smoothly; true aims at -180 degrees and false returns to 0.
     */
    private fun animateArrow(wasExpand: Boolean) {
        var rotation = 0f
        if (wasExpand) {
            rotation = -180f
        }
        val arrowView = binding.rowIcon
        ObjectAnimator.ofFloat(arrowView, "rotation", arrowView.rotation, rotation)
            .setDuration(DURATION).start()
    }

    private fun updateViews() {
        if (iconResId != -1)
            binding.rowArrow.setImageDrawable(ResourcesCompat.getDrawable(resources, iconResId, context.theme))
        else
            binding.rowArrow.visibility = View.INVISIBLE

        binding.rowTitle.text = title

        if (titleColor != -1) {
            binding.rowTitle.setTextColor(titleColor)
        }

        // Example: when collapsed (expanded false), a click makes the content VISIBLE, turns the
        // arrow to -180 and sets expanded to true; the next click reverses all three.
        binding.root.setOnClickListener {
            val isVisible = if (!expanded) {
                View.VISIBLE
            } else {
                View.GONE
            }
            for ((index, child) in children.withIndex()) {
                if (index > 0) {
                    child.visibility = isVisible
                }
            }
            animateArrow(!expanded)
            expanded = !expanded
        }

    }

    override fun onSaveInstanceState(): Parcelable? {
        var expandableRowModel = false
        val children = children

        // Reads the first content child's visibility, not the expanded field; with no content
        // children, false is saved.
        for ((index, child) in children.withIndex()) {
            if (index > 0) {
                expandableRowModel = child.visibility == View.VISIBLE
                break
            }
        }

        return ExpandableRowModel(super.onSaveInstanceState(), expandableRowModel)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast throws for any state that is not an ExpandableRowModel; a collapsed saved state
        // changes nothing below.
        val model = state as ExpandableRowModel
        super.onRestoreInstanceState(model.superSavedState ?: state) // Restore your view state

        // And restore your parameter
        if (model.isExpanded) {
            for ((index, child) in children.withIndex()) {
                if (index > 0) {
                    child.show(null)
                }
            }
            expanded = true
            animateArrow(true)
        }
    }

    companion object {
        private val DEFAULT_FLAGS = 0
        /**
         * Arrow rotation time in milliseconds.
         */
        private const val DURATION = 500L
    }

}
