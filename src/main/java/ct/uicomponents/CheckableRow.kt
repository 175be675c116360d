/*
 * A custom row showing an icon, a title and a check mark, configured once from XML attributes at
 * inflation and by setters afterwards. init copies the attribute values into the fields and calls
 * updateViews once to push them onto the bound views; later setters change the field and, except
 * setShowCheck, the view too. -1 marks an unset icon, tint or title colour, leaving the layout's
 * own value.
 */
package ct.uicomponents

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.StyleableAttrs
import app.ui.bindings.AbstractRowBinding

class CheckableRow(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding: AbstractRowBinding = AbstractRowBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var title: String = ""
    private var titleColor: Int = -1
    private var iconResId: Int = -1
    private var iconTint : Int = -1
    private var showCheck: Boolean = false

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.CHECKABLE_ROW,
            0, 0).apply {
            try {
                if (hasValue(0)) {
                    iconResId = getResourceId(0, -1)
                }
                if (hasValue(1)) {
                    // The tint is read as a colour value, not a resource ID.
                    iconTint = getInt(1, -1)
                }
                if (hasValue(3)) {
                    title = getString(3) ?: ""
                }
                if (hasValue(4)) {
                    titleColor = getInt(4, -1)
                }
                if (hasValue(2)) {
                    showCheck = getBoolean(2, false)
                }
                // updateViews must run inside the try, before recycle, so that it sees every
                // attribute already copied into the fields.
                updateViews()
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // throws.
                recycle()
            }
        }
    }

    fun setTitle(title: String) {
        this.title = title
        binding.rowTitle.text = title
    }

    @SuppressLint("UnusedResources")
    fun setTitleColor(color: Int) {
        titleColor = color
        if (color != -1) binding.rowTitle.setTextColor(color)
    }

    @SuppressLint("UnusedResources")
    fun setShowCheck(value: Boolean) {
        // Only stores the flag; the check's visibility changes through setCheckVisible, which
        // setActive calls as well.
        showCheck = value
    }

    /**
     * Marks this row as the selected one of its group (the Home status filter): its check shows.
     */
    fun setActive(active: Boolean) {
        setShowCheck(active)
        setCheckVisible(active)
    }

    fun setCheckVisible(visible: Boolean) {
        // rowArrow is the view that serves as the check mark.
        binding.rowArrow.visibility =
            if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun updateViews() {
        if (iconResId != -1) {
            binding.rowIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, iconResId, context.theme)
            )
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the title stays at the same
            // position in every row.
            binding.rowIcon.visibility = View.INVISIBLE
        }
        if (iconTint != -1) {
            binding.rowIcon.imageTintList = ColorStateList.valueOf(iconTint)
        }
        binding.rowTitle.text = title
        if (titleColor != -1) {
            binding.rowTitle.setTextColor(titleColor)
        }
        setCheckVisible(showCheck)
    }

}
