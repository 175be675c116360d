/*
 * Restyles the prefix and suffix text views that the Material TextInputLayout builds internally,
 * found by their library ids once the parent constructor has created them. Each one gets centred
 * wrap-content layout params and a right padding taken from a dimension resource, and the end
 * icon's image is cleared.
 */
package com.syleno.enduser.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.syleno.mantelematics.R
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

class CustomTextInputLayout(context: Context, attributeSet: AttributeSet) : TextInputLayout(context, attributeSet) {

    init {
        val suffixTextView = findViewById<AppCompatTextView>(R.id.textinput_suffix_text)
        val prefixTextView = findViewById<AppCompatTextView>(R.id.textinput_prefix_text)
        val startIconView = findViewById<CheckableImageButton>(R.id.text_input_start_icon)
        val endIconView = findViewById<CheckableImageButton>(R.id.text_input_end_icon)

        // The prefix and suffix differ only in the dimension resource used for their right
        // padding.
        applyAffixStyle(prefixTextView, R.dimen.dp_10)
        applyAffixStyle(suffixTextView, R.dimen.dp_24)

        // A null drawable leaves the end icon view in place but shows no image.
        endIconView.setImageDrawable(null)
    }

    /**
     * Replaces the view's layout params outright, so any params it had before are discarded; only
     * the right padding comes from dimenRes, converted to whole pixels.
     */
    private fun applyAffixStyle(view: View, dimenRes: Int) {
        val lparams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lparams.gravity = Gravity.CENTER
        view.layoutParams = lparams
        view.setPadding(prefixTextView.paddingLeft, prefixTextView.paddingTop, view.context.resources.getDimensionPixelSize(dimenRes), prefixTextView.paddingBottom)
    }
}
