/*
 * Handles results delivered to the sign-up fragment as a (key, bundle) function, with the
 * constructor's type choosing the branch and the key ignored. Type 0 closes the host activity when
 * an info dialog reports its first button. Any other type reads a country picked in the country
 * selection dialog and writes it into the registration form.
 */
package app.solvovel

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.country.select.CountrySelectionDialog
import app.databinding.RegistrationBinding
import com.syleno.enduser.data.country.Country
import infodialog.InfoDialog

class ResultHandler(private val fragment: SignUpFragment, private val type: Int) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        when (type) {
            0 -> {
                if (InfoDialog.DEFAULT_STYLE.resultButton(bundle) == "FIRST_BTN") {
                    fragment.activity?.finish()
                }
            }
            else -> {
                val resultParser = CountrySelectionDialog.resultParser
                // The relay bundle tells whether the country was picked for the phone number only.
                val isPhoneCountry = bundle.getBundle("RELAY_RESULT")?.getBoolean(fragment.phoneCountryKey)
                // Only an OK result is applied. Any other result leaves the form unchanged.
                if ("OK_BTN" == resultParser.getResult(bundle)) {
                    // The typed getParcelable overload exists from API 33. Older versions use the
                    // untyped call with a safe cast, so a non-Country parcelable becomes null and
                    // is ignored.
                    val country = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("SELECTED", Country::class.java)
                    } else bundle.getParcelable<Parcelable>("SELECTED") as? Country
                    if (country != null) {
                        // A missing relay bundle gives null and a missing key gives false. Both
                        // take the else branch, which updates the main country as well as the
                        // phone selector.
                        if (isPhoneCountry == true) {
                            ((fragment.binding as RegistrationBinding).phoneSelector).setCountry(country)
                        } else {
                            // selectedCountry must be set before submitting, because
                            // SignUpSubmitAction force-unwraps it when building either
                            // registration payload.
                            fragment.selectedCountry = country
                            ((fragment.binding as RegistrationBinding).secondInput).setText(
                                country.name
                            )
                            ((fragment.binding as RegistrationBinding).phoneSelector).setCountry(country)
                        }
                    }
                }
            }
        }
    }
}
