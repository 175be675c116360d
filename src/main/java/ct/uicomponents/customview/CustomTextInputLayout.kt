/*
 * Extends Material's TextInputLayout to restyle the prefix and suffix text views the superclass
 * has already built, clear the end icon's image, and report enabled and alpha changes to an
 * optional callback. Each callback slot holds one function, and setting a new one replaces the old
 * one.
 */
package ct.uicomponents.customview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.syleno.mantelematics.R
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

class CustomTextInputLayout : TextInputLayout {
    /**
     * Null until set; while null, the overrides skip the call.
     */
    private var isEnabledListener: ((Boolean) -> Unit)? = null
    private var alphaListener: ((Float) -> Unit)? = null

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        // First we get the sub views of the layout that are used
        val suffixTextView = findViewById<AppCompatTextView>(R.id.textinput_suffix_text)
        // These ids belong to the layout that TextInputLayout builds in its own constructor, which
        // has already run; a lookup that finds nothing yields null.
        val prefixTextView = findViewById<AppCompatTextView>(R.id.textinput_prefix_text)
        val startIcon = findViewById<CheckableImageButton>(R.id.text_input_start_icon)
        val endIcon = findViewById<CheckableImageButton>(R.id.text_input_end_icon)

        // Fixed end padding and centered layout params for the prefix and suffix text views
        prefixTextView?.let { setupAffixView(it, R.dimen.dp_10) }
        suffixTextView?.let { setupAffixView(it, R.dimen.dp_24) }

        // Clear the end icon's drawable
        endIcon?.setImageDrawable(null)
    }

    private fun setupAffixView(view: AppCompatTextView, endPadding: Int) {
        // Wrapped size with centered gravity centers the text within its slot.
        val customLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = android.view.Gravity.CENTER
        }
        view.layoutParams = customLayoutParams
        view.setPadding(
            prefixTextView.paddingLeft,
            prefixTextView.paddingTop,
            view.context.resources.getDimensionPixelSize(endPadding),
            prefixTextView.paddingBottom
        )
    }

    override fun setEnabled(enabled: Boolean) {
        // Invoked before super, so the callback sees the new value while the view still has its
        // old enabled state.
        isEnabledListener?.invoke(enabled)
        super.setEnabled(enabled)
    }

    fun setIsEnabledListener(callback: (Boolean) -> Unit) {
        isEnabledListener = callback
    }

    override fun setAlpha(alpha: Float) {
        alphaListener?.invoke(alpha)
        super.setAlpha(alpha)
    }

    fun setAlphaListener(callback: (Float) -> Unit) {
        alphaListener = callback
    }
}
