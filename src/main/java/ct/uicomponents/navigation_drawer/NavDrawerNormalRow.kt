/*
 * A navigation drawer row with an optional icon, a title and a count, set from styled XML
 * attributes or from setters. The constructors read attributes into the private fields, and
 * updateViews then copies them into the inflated binding. Count visibility follows two flags in
 * updateCountVisibility. When a row's visibility changes, it shows or hides its parent
 * NavDrawerSection, so a section disappears once all of its rows are GONE.
 */
package ct.uicomponents.navigation_drawer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.ui.bindings.AbstractTextRowBinding

import androidx.core.content.res.ResourcesCompat

import views.hide
import views.show

import app.ui.binding.StyleableAttrs

import text.search.StringUtils

import androidx.core.view.children

class NavDrawerNormalRow : FrameLayout {

    /**
     * Property initializers run before either constructor body, so applyAttributes and updateViews
     * can already use these views; attachToRoot true adds them to this layout.
     */
    val binding: AbstractTextRowBinding = AbstractTextRowBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * -1 means unset for the icon and for titleColor, so updateViews hides the icon and leaves the
     * title's text colour as it is.
     */
    private var iconResId: Int = -1
    private var title: String = ""
    private var titleColor: Int = -1
    private var count: String = ""
    private var showCount: Boolean = false
    private var showCountNotEmpty: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context) : super(context) {
        applyAttributes(context)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet? = null) {
        // A field changes only for an index that has a value, so missing attributes keep the
        // defaults above; finally recycles the array even if updateViews throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.navDrawerNormalRow, 0, 0)
        try {
            with (typedArray) {
                if (hasValue(1)) iconResId = getResourceId(1, -1)
                if (hasValue(5)) title = getString(5) ?: ""
                if (hasValue(2)) titleColor = getInt(2, -1)
                if (hasValue(3)) showCount = getBoolean(3, false)
                if (hasValue(4)) showCountNotEmpty = getBoolean(4, false)
                if (hasValue(0)) count = getString(0) ?: ""
            }
            updateViews()
        } finally {
            typedArray.recycle()
        }
    }

    private fun updateViews() {
        // With no icon, the view becomes INVISIBLE rather than GONE, so it still takes up its
        // space.
        if (iconResId != -1)
            binding.imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, iconResId, context.theme))
        else
            binding.imageView.visibility = View.INVISIBLE

        binding.messageText.text = title
        binding.titleText.text = count

        if (titleColor != -1) {
            binding.messageText.setTextColor(titleColor)
        }

        updateCountVisibility()
    }

    private fun updateCountVisibility() {
        // showCountNotEmpty takes priority over showCount: when it is set, a blank count such as "
        // " hides titleText whatever showCount says; when it is not set, showCount alone decides.
        if (showCountNotEmpty) binding.titleText.visibility = if (count.isBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        } else binding.titleText.visibility = if (!showCount) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The hook also fires when an ancestor's visibility changes; only a NavDrawerNormalRow
        // whose parent is a NavDrawerSection gets past these two checks.
        if (changedView !is NavDrawerNormalRow) return
        val parentViewGroup = parent as? NavDrawerSection ?: return

        // The section stays shown while any of its children is not gone
        var isLastVisible = false
        // Stops at the first child that is not GONE; INVISIBLE children count as shown.
        for (child in parentViewGroup.children) {
            if (!isLastVisible) {
                isLastVisible = child.visibility != GONE
            }
            if (isLastVisible) break
        }

        if (isLastVisible) parentViewGroup.show(null) else parentViewGroup.hide(null)
    }

    /**
     * Unlike setTitle, this re-runs the visibility rules, because a blank count can hide the view.
     */
    fun setCount(count: String) {
        this.count = count
        binding.titleText.text = count
        updateCountVisibility()
    }

    @SuppressLint("UnusedResources")
    fun setShowCount(showCount: Boolean) {
        this.showCount = showCount
    }

    @SuppressLint("UnusedResources")
    fun setShowCountNotEmpty(showCountNotEmpty: Boolean) {
        this.showCountNotEmpty = showCountNotEmpty
    }

    fun setTitle(title: String) {
        this.title = title
        binding.messageText.text = title
    }

    @SuppressLint("UnusedResources")
    fun setTitleColor(titleColor: Int) {
        this.titleColor = titleColor
        if (titleColor != -1) binding.messageText.setTextColor(titleColor)
    }
}
