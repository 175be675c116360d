package app.ui

import android.util.Patterns
import androidx.core.widget.doAfterTextChanged
import app.map.cluster.ContactFieldType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.syleno.mantelematics.R
import extensions.addTabSelectedListener

/**
 * Shows the field's error as the user types. The checks run in order and only the first failure
 * sets the message (empty, not a number, a number below 1, a bad e-mail, a bad phone number); an
 * empty message turns the error off. (The same checks as the first commit's FieldValidator,
 * kind 1, without its tie to the fleet search dialog.)
 */
fun TextInputLayout.addTextWatcher(type: ContactFieldType) {
    val layout = this
    editText?.doAfterTextChanged { s ->
        val text = s?.toString().orEmpty()
        val context = layout.context
        val message = when {
            text.isBlank() -> context.getString(R.string.field_cannot_be_empty)
            type == ContactFieldType.NUMBER && text.toLongOrNull() == null -> context.getString(R.string.Error)
            type == ContactFieldType.NUMBER && text.toLong() < 1 -> context.getString(R.string.minimum_value_should_be_1)
            type == ContactFieldType.EMAIL && !Patterns.EMAIL_ADDRESS.matcher(text).matches() ->
                context.getString(R.string.wrong_email_format)
            type == ContactFieldType.PHONE_NUMBER && !(
                Regex("^\\+(?:[0-9]\u25cf?){0,2}[0-9]$").matches(layout.prefixText?.toString() ?: "null") &&
                    Regex("^(?:[0-9]\u25cf?){6,11}[0-9]$").matches(text)
                ) -> context.getString(R.string.Please_enter_valid_phone_number)
            else -> ""
        }
        layout.isErrorEnabled = message.isNotEmpty()
        layout.error = message
    }
}

/**
 * Calls callback with each newly selected tab.
 */
fun TabLayout.onTabSelected(callback: (TabLayout.Tab) -> Any?) = addTabSelectedListener(callback)
