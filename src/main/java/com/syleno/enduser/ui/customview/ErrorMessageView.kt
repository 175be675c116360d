/*
 * Shows a status icon beside a message, inflated through a binding into this ConstraintLayout. The
 * message can come from layout XML via the styleable read in init, and setValidState then switches
 * between two fixed looks. Each call fully overwrites the icon, its tint and the text colour, so
 * it can be called any number of times in any order.
 */
package com.syleno.enduser.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.graphics.PorterDuff
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.syleno.mantelematics.R
import databinding.ErrorMessageViewBinding
import styleable.Styleables

class ErrorMessageView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var binding : ErrorMessageViewBinding

    init {
        binding = ErrorMessageViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Index 0 of the styleable array holds the message attribute; recycling in finally
        // releases the TypedArray even if reading it throws.
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, Styleables.errorMessageView, 0, 0)

        try {
            // Without the attribute, the text set by the inflated layout stays as it is.
            if(styledAttributes.hasValue(0)) {
                val message = styledAttributes.getString(0)
                binding.messageText.setText(message)
            }
        } finally {
            styledAttributes.recycle()
        }
    }

    fun setValidState(state: Boolean) {
        if(state) {
            binding.statusIcon.setImageResource(R.drawable.ic_check_blue)
            // SRC_IN tints only the icon's opaque pixels, so its shape is kept.
            binding.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.field_error), PorterDuff.Mode.SRC_IN)
            binding.messageText.setTextColor(ContextCompat.getColor(context, R.color.field_error))
        } else {
            binding.statusIcon.setImageResource(R.drawable.ic_close)
            binding.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
            binding.messageText.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }
}
