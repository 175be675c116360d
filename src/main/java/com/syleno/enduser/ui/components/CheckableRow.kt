/*
 * A row view with an optional icon, a title in an optional color and a check mark. The constructor
 * reads the styleable attributes into fields and calls updateViews once. After that, only
 * setCheckVisible changes the views, so assigning title, titleColor or showCheck later does not
 * redraw anything.
 */
package com.syleno.enduser.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import attrs.Styleables
import bindings.CheckableRowBinding
import p0.h_2

class CheckableRow(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding = CheckableRowBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * -1 means no icon. updateViews then makes the icon INVISIBLE, so it keeps its space and the
     * title does not shift.
     */
    private var iconRes = -1
    var title = ""
    @set:SuppressLint("UnusedResources")
    var titleColor = Color.WHITE
    @set:SuppressLint("UnusedResources")
    var showCheck = false

    init {
        val attr = context.theme.obtainStyledAttributes(attrs, Styleables.CheckableRow, 0, 0)

        try {
            if (attr.hasValue(0)) {
                iconRes = attr.getResourceId(0, -1)
            }

            if (attr.hasValue(2)) {
                title = attr.getString(2) ?: ""
            }

            if (attr.hasValue(3)) {
                titleColor = attr.getInt(3, Color.WHITE)
            }

            if (attr.hasValue(1)) {
                showCheck = attr.getBoolean(1, false)
            }

            updateViews()
        } finally {
            // The recycle call sits in finally, so the typed array is returned even if reading an
            // attribute throws.
            attr.recycle()
        }
    }

    private fun updateViews() {
        if (iconRes != -1) {
            binding.imageIcon.setImageDrawable(h_2.f(resources, iconRes, context.theme))
        } else {
            binding.imageIcon.visibility = INVISIBLE
        }

        binding.textTitle.text = title

        // White doubles as "not set", so asking for white leaves the text color from the layout
        // unchanged.
        if (titleColor != Color.WHITE) {
            binding.textTitle.setTextColor(titleColor)
        }

        // Uses the same call that outside code uses, so the initial state and later toggles follow
        // one rule.
        setCheckVisible(showCheck)
    }

    fun setCheckVisible(visible: Boolean) {
        binding.checkMark.visibility = if (visible) VISIBLE else GONE
    }
}
