/*
 * A FrameLayout row that inflates its own layout, reads a title, a title color and separator and
 * arrow flags from its XML attributes once in the constructor, and copies them into the bound
 * title, trailing image and separator views. The public properties keep those values, but
 * assigning them later does not change the views.
 */
package ct.uicomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import app.ui.bindings.NavigationalRowBinding
import app.ui.binding.StyleableAttrs

/**Navigational Normal Row component
 *
 * Supports showing a title,
 * optional separator, and optional trailing arrow.
 * **/

class NavigationalRow : FrameLayout {
    var title: String = ""

    /**
     * -1 marks that no color attribute was given, so the layout's own text color is left in place.
     */
    @ColorInt
    var titleColor: Int = -1

    var showSeparator = true

    var showArrow = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeView(context, attrs)
    }

    private fun initializeView(context: Context, attrs: AttributeSet) {
        val binding = NavigationalRowBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
        // Both zero arguments mean no default style, so only the XML tag and the theme supply
        // values. The numeric indices are positions in the styleable array.
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.NavigationalRow,
            0,
            0,
        ).apply {
            try {
                // title
                if (hasValue(2)) {
                    title = getString(2).orEmpty()
                }
                // title color
                if (hasValue(3)) {
                    titleColor = getInt(3, -1)
                }
                // separator visibility
                if (hasValue(1)) {
                    showSeparator = getBoolean(1, true)
                }
                // arrow visibility
                if (hasValue(0)) {
                    showArrow = getBoolean(0, true)
                }
                binding.title.text = title
                if (titleColor != -1) {
                    binding.title.setTextColor(titleColor)
                }
                binding.trailingImage.isVisible = showArrow
                binding.separator.isVisible = showSeparator
            } finally {
                // Runs even if reading an attribute throws, so the TypedArray is always handed
                // back for reuse.
                recycle()
            }
        }
    }
}
