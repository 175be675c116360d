package app.solvovel

import android.util.Patterns
import app.databinding.RegistrationBinding
import com.syleno.enduser.network.requests.account.UserRegistrationData
import com.syleno.mantelematics.R

class SignUpSubmitAction(private val fragment: SignUpFragment, private val type: Int) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            // Preselects the phone selector's current country; type 1 preselects the fragment's
            // selectedCountry instead.
            0 -> fragment.showCountrySelectionDialog((fragment.binding as RegistrationBinding).phoneSelector.getCountry(), true)
            1 -> fragment.showCountrySelectionDialog(fragment.selectedCountry, false)
            2 -> {
                // The referrer list; the fragment writes the chosen text into its field.
                fragment.view?.let { anchor ->
                    fragment.openReferrerSelectionFull(anchor) { referrer ->
                        (fragment.binding as RegistrationBinding).fourthInput.setText(referrer)
                        fragment.updateSubmitButton()
                    }
                }
            }
            else -> if (fragment.getSelectedTabType() == 1) {
                val emailText = (fragment.binding as RegistrationBinding).thirdInput.text.toString()
                // Email is checked before phone, so at most one error dialog appears per tap.
                if (emailText.length > 0 && Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
                    if (!(fragment.binding as RegistrationBinding).phoneSelector.isValid()) {
                        fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.Please_enter_valid_phone_number))
                    } else {
                        // Reached only with a matching email and a valid phone; selectedCountry
                        // must already be set.
                        fragment.getSignUpViewModel().register(UserRegistrationData.Personal(
                            (fragment.binding as RegistrationBinding).fifthInput.text.toString(),
                            (fragment.binding as RegistrationBinding).thirdInput.text.toString(),
                            fragment.selectedCountry!!,
                            (fragment.binding as RegistrationBinding).phoneSelector.getPhoneNumber(),
                            (fragment.binding as RegistrationBinding).phoneSelector.getPhoneCode(),
                            (fragment.binding as RegistrationBinding).genderGroup.getCheckedRadioButtonId() == R.id.own_car_yes,
                            fragment.getReferralSource()
                        ))
                    }
                } else {
                    fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.wrong_email_format))
                }
            } else {
                val emailText2 = (fragment.binding as RegistrationBinding).thirdInput.text.toString()
                if (emailText2.length != 0 && Patterns.EMAIL_ADDRESS.matcher(emailText2).matches()) {
                    if (!(fragment.binding as RegistrationBinding).phoneSelector.isValid()) {
                        fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.Please_enter_valid_phone_number))
                    } else {
                        fragment.getSignUpViewModel().register(UserRegistrationData.Business(
                            (fragment.binding as RegistrationBinding).fifthInput.text.toString(),
                            (fragment.binding as RegistrationBinding).firstInput.text.toString(),
                            (fragment.binding as RegistrationBinding).thirdInput.text.toString(),
                            fragment.selectedCountry!!,
                            (fragment.binding as RegistrationBinding).phoneSelector.getPhoneNumber(),
                            (fragment.binding as RegistrationBinding).phoneSelector.getPhoneCode(),
                            (fragment.binding as RegistrationBinding).seventhInput.text?.toString()?.toLongOrNull() ?: 0L,
                            fragment.getReferralSource()
                        ))
                    }
                } else {
                    fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.wrong_email_format))
                }
            }
        }
    }
}
