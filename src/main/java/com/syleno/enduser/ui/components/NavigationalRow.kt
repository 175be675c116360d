/*
 * A row view that shows a title, a trailing arrow and a separator line. The constructor reads the
 * styleable attributes into fields and updateViews draws them once. Later changes to the public
 * fields do not redraw anything, while setArrowVisible and setSeparatorVisible change the views
 * directly.
 */
package com.syleno.enduser.ui.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import attrs.Styleables
import bindings.NavigationalRowBinding

class NavigationalRow(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding = NavigationalRowBinding.inflate(LayoutInflater.from(context), this, true)

    var title = ""
    var titleColor = Color.WHITE
    /**
     * Both flags default to true, so a row shows the arrow and the separator unless the layout
     * turns them off.
     */
    var showSeparator = true
    var showArrow = true

    init {
        val attr = context.theme.obtainStyledAttributes(attrs, Styleables.NavigationalRow, 0, 0)

        try {
            if (attr.hasValue(2)) {
                title = attr.getString(2) ?: ""
            }

            if (attr.hasValue(3)) {
                titleColor = attr.getInt(3, Color.WHITE)
            }

            if (attr.hasValue(1)) {
                showSeparator = attr.getBoolean(1, true)
            }

            if (attr.hasValue(0)) {
                showArrow = attr.getBoolean(0, true)
            }

            updateViews()
        } finally {
            attr.recycle()
        }
    }

    private fun updateViews() {
        binding.textTitle.text = title

        // Color.WHITE is the "unset" marker, so asking for white keeps the text color set in the
        // layout.
        if (titleColor != Color.WHITE) {
            binding.textTitle.setTextColor(titleColor)
        }

        setArrowVisible(showArrow)
        setSeparatorVisible(showSeparator)
    }

    fun setArrowVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden arrow or separator gives up its space.
        binding.arrow.visibility = if (visible) VISIBLE else GONE
    }

    fun setSeparatorVisible(visible: Boolean) {
        binding.separator.visibility = if (visible) VISIBLE else GONE
    }
}
