/*
 * Runs a no-argument click action on the sign-up screen, with the constructor's type choosing what
 * happens. Types 0 and 1 open the country selection dialog, for the phone selector or for the main
 * country. Type 2 opens the referrer list. Any other type validates the form and submits a
 * registration. Submission builds Personal data when the selected tab type is 1 and Business data
 * otherwise. Both checks run in the same order: email format first, then phone validity, and
 * register is called only when both pass.
 */
package app.solvovel

import android.util.Patterns
import com.syleno.enduser.network.requests.account.UserRegistrationData
import com.syleno.mantelematics.R

class SignUpSubmitAction(private val fragment: SignUpFragment, private val type: Int) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            // Only this call passes true, preselecting the phone selector's current country. Type
            // 1 passes false with the form's selected country.
            0 -> fragment.showCountrySelectionDialog(fragment.binding.phoneSelector.getCountry(), true)
            1 -> fragment.showCountrySelectionDialog(fragment.selectedCountry, false)
            2 -> {
                // The referrer list; the fragment writes the chosen text into its field.
                fragment.view?.let { anchor ->
                    fragment.openReferrerSelectionFull(anchor) { referrer ->
                        fragment.binding.fourthInput.setText(referrer)
                        // The submit button is refreshed after the referrer text changes, because
                        // fourthInput is one of the fields it depends on.
                        fragment.updateSubmitButton()
                    }
                }
            }
            else -> if (fragment.getSelectedTabType() == 1) {
                val emailText = fragment.binding.thirdInput.text.toString()
                if (emailText.length > 0 && Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
                    if (!fragment.binding.phoneSelector.isValid()) {
                        fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.Please_enter_valid_phone_number))
                    } else {
                        // The own-car flag is true only when the checked radio id is own_car_yes.
                        // With no selection the id is -1, so the flag is false.
                        fragment.getSignUpViewModel().register(UserRegistrationData.Personal(
                            fragment.binding.fifthInput.text.toString(),
                            fragment.binding.thirdInput.text.toString(),
                            fragment.selectedCountry!!,
                            fragment.binding.phoneSelector.getPhoneNumber(),
                            fragment.binding.phoneSelector.getPhoneCode(),
                            fragment.binding.genderGroup.getCheckedRadioButtonId() == R.id.own_car_yes,
                            fragment.getReferralSource()
                        ))
                    }
                } else {
                    fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.wrong_email_format))
                }
            } else {
                val emailText2 = fragment.binding.thirdInput.text.toString()
                // Applies the same validation as the personal branch; only the payload differs.
                if (emailText2.length != 0 && Patterns.EMAIL_ADDRESS.matcher(emailText2).matches()) {
                    if (!fragment.binding.phoneSelector.isValid()) {
                        fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.Please_enter_valid_phone_number))
                    } else {
                        // The business payload adds firstInput and parses seventhInput as a Long.
                        // Empty, non-numeric or out-of-range text such as "12a" becomes 0L.
                        fragment.getSignUpViewModel().register(UserRegistrationData.Business(
                            fragment.binding.fifthInput.text.toString(),
                            fragment.binding.firstInput.text.toString(),
                            fragment.binding.thirdInput.text.toString(),
                            fragment.selectedCountry!!,
                            fragment.binding.phoneSelector.getPhoneNumber(),
                            fragment.binding.phoneSelector.getPhoneCode(),
                            fragment.binding.seventhInput.text?.toString()?.toLongOrNull() ?: 0L,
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
