/*
 * A ConstraintLayout holding an icon and a message text. The message comes from an XML attribute
 * at construction, and setValidState later swaps the icon and recolors both the icon and the text
 * for valid or invalid input.
 */
package ct.uicomponents.customview

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.bindings.ErrorMessageViewBinding
import com.syleno.mantelematics.R
import app.ui.binding.StyleableAttrs

class ErrorMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    private val binding: ErrorMessageViewBinding = ErrorMessageViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        // Zero default style attribute and resource, so only the XML tag and the theme supply the
        // text; without it, the layout's own text stays.
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.ErrorMessageView, 0, 0).apply {
            try {
                // message text
                if (hasValue(0)) {
                    binding.textViewErrorMessage.text = getString(0)
                }
            } finally {
                recycle()
            }
        }
    }

    fun setValidState(isValid: Boolean) {
        // Valid shows the check icon, with icon and text in the field_error color; invalid shows
        // the close icon, with both in white. SRC_IN keeps the icon's shape while replacing its
        // colors with the tint.
        if (isValid) {
            binding.imageViewCheck.setImageResource(R.drawable.ic_check_blue)
            binding.imageViewCheck.setColorFilter(ContextCompat.getColor(context, R.color.field_error), PorterDuff.Mode.SRC_IN)
            binding.textViewErrorMessage.setTextColor(ContextCompat.getColor(context, R.color.field_error))
        } else {
            binding.imageViewCheck.setImageResource(R.drawable.ic_close)
            binding.imageViewCheck.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
            binding.textViewErrorMessage.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }
}
