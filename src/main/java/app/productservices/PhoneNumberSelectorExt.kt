package app.productservices

import android.widget.EditText
import app.databinding.CustomTextInputBinding
import com.google.android.material.textfield.TextInputLayout
import com.syleno.enduser.ui.dialog.phonenumberselector.PhoneNumberSelector

/*
 * The phone-number selector as the booking forms use it: a tap on the country (flag and code)
 * opens the country picker, and the number is typed in its text field.
 */

fun PhoneNumberSelector.setFlagClickListener(block: () -> Unit) {
    binding.countrySelection.setOnClickListener { block() }
}

/** The number field, under the name the booking forms use. */
class PhoneNumberFields(val etPhoneNumber: EditText)

val PhoneNumberSelector.textField: PhoneNumberFields
    get() = PhoneNumberFields(binding.etPhoneNumber)

/** Redraws the selector (colours, flag and code) after its country changed. */
fun PhoneNumberSelector.refresh() = applyColors()

val CustomTextInputBinding.phoneNumberLayout: TextInputLayout
    get() = inputLayout

/** Called with the typed number (without the country code) whenever it changes. */
var PhoneNumberSelector.onPhoneNumberChanged: (String) -> Unit
    get() = { }
    set(value) {
        binding.etPhoneNumber.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) = value(s?.toString().orEmpty())
        })
    }
