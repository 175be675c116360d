/*
 * A phone number field with a country picker. Choosing a country shows its flag and puts "+code"
 * in the input's prefix, and every edit or country change runs validation again. Validation
 * checks, in order, that a country is chosen, that the number is not blank, and that both prefix
 * and number match their patterns; it then fades a message label in or out. Colours and font come
 * from styled attributes read once at construction, and the message label's colour also follows
 * the enabled state.
 */
package com.syleno.enduser.ui.dialog.phonenumberselector

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.addTextChangedListener
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.common.ViewClickUtils
import app.databinding.CustomTextInputBinding
import app.databinding2.AttrIds
import app.ui.LayoutUtils
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.data.country.CountryPhoneCode
import com.syleno.mantelematics.R
import java.util.regex.Pattern

class PhoneNumberSelector(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var binding: CustomTextInputBinding =
        CustomTextInputBinding.inflate(LayoutInflater.from(context), this, true)

    private var selectedCountry: Country? = null

    // Number typed into the field, checked by isPhoneValid()
    private var phoneNumberValue: String = ""

    private var defaultColorRes = R.color.white_w_variation

    private var errorColorRes = R.color.field_error

    /**
     * -1 means no font was given, so applyColors leaves the typefaces alone.
     */
    private var typefaceRes = -1

    /**
     * The explicit JVM name stops this getter from clashing with getPhoneCode() below; the same
     * applies to phoneNumber and country. With no country, or with a country that has no code, the
     * SOUTH_AFRICA entry's code is returned, without the plus sign.
     */
    @get:JvmName("phoneCodeText")
    val phoneCode: String
        get() {
            return selectedCountry?.let {
                return@let it.phoneCode ?: CountryPhoneCode.SOUTH_AFRICA.phoneCode
            } ?: CountryPhoneCode.SOUTH_AFRICA.phoneCode
        }

    @get:JvmName("phoneNumberText")
    val phoneNumber: String
        get() = binding.etPhoneNumber.text.toString()

    init {
        binding.etPhoneNumber.addTextChangedListener {
            // isPhoneValid and showValidation read this cached copy, so it must be updated before
            // validation runs.
            phoneNumberValue = it?.toString().orEmpty()
            showValidation()
        }

        binding.inputLayout.setIsEnabledListener { enabled ->
            setEnabledPhone(enabled)
        }

        // Only an alpha of exactly 1 counts as enabled.
        binding.inputLayout.setAlphaListener { enabled ->
            setEnabledPhone(enabled == 1f)
        }

        // Attribute index 1 holds the normal colour, index 0 the error colour and index 2 the
        // font. Any attribute that is absent keeps the default set above.
        val typedArray = context.theme.obtainStyledAttributes(attrs, AttrIds.attrGroupOne,  0, 0)
        try {
            if (typedArray.hasValue(1)) {
                defaultColorRes = typedArray.getResourceId(1, R.color.white_w_variation)
            }

            if (typedArray.hasValue(0)) {
                errorColorRes = typedArray.getResourceId(0, R.color.field_error)
            }

            if (typedArray.hasValue(2)) {
                typefaceRes = typedArray.getResourceId(2, -1)
            }

            applyColors()
        } finally {
            typedArray.recycle()
        }
    }

    fun getCountry(): Country? = selectedCountry

    @SuppressLint("SetTextI18n")
    fun setCountry(country: Country) {
        selectedCountry = country
        binding.iconSecond.setImageResource(country.flagRes)
        // The same "+code" goes into both the label and the prefix, and isPhoneValid reads it back
        // from the prefix.
        binding.labelFirst.text = "+${country.phoneCode}"
        binding.inputLayout.prefixText = "+${country.phoneCode}"
        showValidation()
    }

    private fun setEnabledPhone(enabled: Boolean){
        // When enabled, the label gets back the error colour that applyColors gave it; when
        // disabled, it turns the black variation colour.
        if (enabled)
            binding.labelSecond.setTextColor(ContextCompat.getColor(context, errorColorRes))
        else
            binding.labelSecond.setTextColor(ContextCompat.getColor(context, R.color.black_w_variation))
    }

    /**
     * The normal colour goes on the hint, prefix, text, underline tint, icon, divider and code
     * label. Only the error text and the message label use the error colour.
     */
    fun applyColors() {
        binding.inputLayout.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, defaultColorRes)))
        binding.inputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, defaultColorRes)))
        binding.inputLayout.setErrorTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, errorColorRes)))
        binding.inputLayout.setPrefixTextColor (ColorStateList.valueOf(ContextCompat.getColor(context, defaultColorRes)))

        binding.etPhoneNumber.setTextColor(ContextCompat.getColor(context, defaultColorRes))
        binding.etPhoneNumber.setHintTextColor(ContextCompat.getColor(context, defaultColorRes))
        binding.etPhoneNumber.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, defaultColorRes)))
        binding.etPhoneNumber.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, defaultColorRes))

        binding.labelSecond.setTextColor(ContextCompat.getColor(context, errorColorRes))
        binding.iconFirst.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, defaultColorRes))

        binding.dividerBottom.setBackgroundColor(ContextCompat.getColor(context, defaultColorRes))
        binding.labelFirst.setTextColor(ContextCompat.getColor(context, defaultColorRes))

        if (typefaceRes != -1) {
            binding.etPhoneNumber.setTypeface(ResourcesCompat.getFont(context, typefaceRes))
            binding.inputLayout.prefixTextView.setTypeface(ResourcesCompat.getFont(context, typefaceRes))
        }
    }

    fun isPhoneValid(): Boolean {
        // The prefix must be a plus followed by one to three digits, and each digit except the
        // last may be followed by one separator character from the pattern. So "+27" and "+1"
        // pass, and "+1234" fails.
        val codeRegex = "^\\+(?:[0-9]\u25cf?){0,2}[0-9]$"
        val codePrefix = binding.inputLayout.prefixText.toString()
        val isCodeIsValid = Pattern.matches(codeRegex, codePrefix)
        // The number needs 7 to 12 digits under the same separator rule. A 10-digit "1234567890"
        // passes, and a 6-digit number fails.
        val phoneRegex = "^(?:[0-9]\u25cf?){6,11}[0-9]$"
        val isPhoneIsValid = Pattern.matches(phoneRegex, phoneNumberValue)
        return isCodeIsValid and isPhoneIsValid
    }

    fun showValidation(){
        var errorMessage = ""

        // Only the first failing check sets the message, so a missing country hides any problem
        // with the number.
        if (getCountry() == null){
            errorMessage = context.getString(R.string.Please_select_country)
        }
        else if (phoneNumberValue.isBlank()){
            errorMessage = context.getString(R.string.field_cannot_be_empty)
        }
        else if (!isPhoneValid()){
            errorMessage = context.getString(R.string.Please_enter_valid_phone_number)
        }

        if (errorMessage.isNotEmpty()){
            LayoutUtils.fadeInAndShow(binding.labelSecond, null)
        }
        else{
            LayoutUtils.fadeOutAndHide(binding.labelSecond, null)
        }

        // The text is set after the fade starts, and a valid state leaves it empty.
        binding.labelSecond.text = errorMessage
    }

    override fun setEnabled(enabled: Boolean) {
        // The label colour is updated before the view's own enabled state changes.
        setEnabledPhone(enabled)
        super.setEnabled(enabled)
    }

    /** The selected country; setting a non-null one shows its flag and code. */
    var currentCountry: Country?
        get() = selectedCountry
        set(value) {
            // A null value is ignored, and the previous country stays selected.
            value?.let { setCountry(it) }
        }

    /** The views, under the name the forgot-details screen uses. */
    val input: CustomTextInputBinding
        get() = binding

    @get:JvmName("countryValue")
    val country: Country?
        get() = selectedCountry

    /**
     * Both return the bare code with the same fallback as phoneCode, not the "+code" prefix.
     */
    fun getCountryCode(): String = phoneCode

    fun getPhoneCode(): String = phoneCode

    /**
     * Reads the field's current text, which is the same value the text listener caches.
     */
    fun getPhoneNumber(): String = phoneNumber

    fun isValid(): Boolean = isPhoneValid()

    /** A null flag leaves the colours as they are. */
    fun onEnabledChanged(enabled: Boolean?) {
        enabled?.let { setEnabledPhone(it) }
    }

    fun setFlagClickListener(callback: () -> Unit) {
        ViewClickUtils.setOnClick(binding.countrySelection) { callback() }
    }
}
