/*
 * Builds a navigation drawer row with an icon, a title and a count label, filling them from XML
 * attributes once at construction. The init block copies the attributes into private fields, and
 * updateViews then pushes those fields into the bound views. Later, setCount and setTitleColor
 * update both a field and its view. Whether the count shows follows one of two rules, picked by
 * showCountNotEmpty. When the row's own visibility changes, it asks a parent NavDrawerSection to
 * recompute whether that section is shown.
 */
package com.syleno.enduser.ui.components.navigation_drawer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import databinding.NavDrawerNormalRowBinding
import res.Styleable

class NavDrawerNormalRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    private val binding: NavDrawerNormalRowBinding

    /**
     * -1 means "no value" for iconResId and titleColor. updateViews and setTitleColor test against
     * it, so a value of exactly -1 is never applied to a view.
     */
    private var iconResId = -1
    private var title = ""
    private var titleColor = -1
    private var count = ""
    private var showCount = false
    private var showCountNotEmpty = false

    init {
        binding = NavDrawerNormalRowBinding.inflate(LayoutInflater.from(context), this, true)

        // The returned TypedArray must be recycled. The finally block recycles it even if reading
        // an attribute or updateViews throws.
        val attributes = context.theme.obtainStyledAttributes(attrs, Styleable.NavDrawerNormalRow, 0, 0)
        try {
            if (attributes.hasValue(1)) {
                iconResId = attributes.getResourceId(1, -1)
            }
            if (attributes.hasValue(4)) {
                title = attributes.getString(4) ?: ""
            }
            if (attributes.hasValue(5)) {
                titleColor = attributes.getInt(5, -1)
            }
            if (attributes.hasValue(2)) {
                showCount = attributes.getBoolean(2, false)
            }
            if (attributes.hasValue(3)) {
                showCountNotEmpty = attributes.getBoolean(3, false)
            }
            if (attributes.hasValue(0)) {
                count = attributes.getString(0) ?: ""
            }
            updateViews()
        } finally {
            attributes.recycle()
        }
    }

    private fun updateViews() {
        val theme = context.theme

        if (iconResId != -1) {
            val icon = ResourcesCompat.getDrawable(resources, iconResId, theme)
            binding.iconImage.setImageDrawable(icon)
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout when no icon
            // resource was given.
            binding.iconImage.visibility = View.INVISIBLE
        }

        binding.titleText.text = title

        binding.countText.text = count

        if (titleColor != -1) {
            binding.titleText.setTextColor(titleColor)
        }

        updateCountVisibility()
    }

    private fun updateCountVisibility() {
        // showCountNotEmpty takes precedence. When it is set, the count shows only if it is
        // non-blank: "3" shows, while "" or " " hides it. Otherwise showCount alone decides.
        if (showCountNotEmpty) {
            binding.countText.visibility = if (count.isBlank()) View.GONE else View.VISIBLE
        } else {
            binding.countText.visibility = if (showCount) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sets the visibility directly, bypassing showCount and showCountNotEmpty. A later setCount
     * reapplies those rules and can override this.
     */
    fun setCountVisible(isVisible: Boolean) {
        binding.countText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This callback also fires when an ancestor changes visibility. Only changes whose changed
        // view is a NavDrawerNormalRow trigger the section refresh, since hiding a row can change
        // whether its section should show.
        if (changedView is NavDrawerNormalRow && parent is NavDrawerSection) {
            (parent as NavDrawerSection).updateDividerVisibility()
        }
    }

    fun setCount(count: String) {
        this.count = count
        binding.countText.text = count
        // Reapplying the rule here means that, under showCountNotEmpty, a count that turns blank
        // hides the label and a non-blank one shows it.
        updateCountVisibility()
    }

    @SuppressLint("UnusedResources")
    fun setShowCount(showCount: Boolean) {
        // Only stores the flag. It takes effect the next time setCount reapplies the visibility
        // rule.
        this.showCount = showCount
    }

    @SuppressLint("UnusedResources")
    fun setShowCountNotEmpty(showCountNotEmpty: Boolean) {
        // Only stores the flag. Like showCount, it is applied on the next setCount.
        this.showCountNotEmpty = showCountNotEmpty
    }

    @SuppressLint("UnusedResources")
    fun setTitleColor(titleColor: Int) {
        this.titleColor = titleColor
        if (titleColor != -1) {
            binding.titleText.setTextColor(titleColor)
        }
    }
}
