/*
 * Runs one of several click behaviours for the forgot-details screen, chosen by the fixed index
 * given at construction, so one class can back several listeners. Depending on that index it opens
 * country selection, shows the sub-user info dialog, starts sign-up, validates input and requests
 * an OTP, or hides the option views. It reads input straight from the fragment's binding. Results
 * go to the fragment's view model, and an OTP request is only sent after every check passes.
 */
package app.ui.result

import android.content.Intent
import android.util.Patterns
import android.view.View
import app.util2.AnalyticsTracker
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.requests.account.RequestOtpData
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsFragment
import com.syleno.enduser.ui.screens.auth.signup.SignUpActivity
import com.syleno.mantelematics.R

/**
 * Indexes 0 to 4 each map to one branch, and any other value, negative ones included, hides the
 * option views.
 */
class ForgotDetailsClickAction(
    val fragment: ForgotDetailsFragment,
    val index: Int)
    : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                // Seeds the selection dialog with the country the phone selector currently shows.
                ForgotDetailsFragment.showCountrySelection(
                    fragment,
                    fragment.binding.navigationBar.phoneNumberSelector.country)
            }
            1 -> {
                val defaultIndex = ForgotDetailsFragment.DEFAULT_INDEX
                // Seeds the dialog from the view model's selected country instead, which may be
                // null or differ from the phone selector.
                ForgotDetailsFragment.showCountrySelection(
                    fragment,
                    fragment.getDetailsViewModel().selectedCountry.current())
            }
            2 -> {
                val defaultIndex = ForgotDetailsFragment.DEFAULT_INDEX
                fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.sub_user_message))
            }
            3 -> {
                val manager = fragment.callManager
                val ctx = fragment.context
                // Uses the fragment's context. If the fragment is detached, that context is null
                // when the Intent is built.
                fragment.startActivity(Intent(ctx, SignUpActivity::class.java))
            }
            4 -> {
                val defaultIndex = ForgotDetailsFragment.DEFAULT_INDEX
                // Mode 2 requests the OTP by e-mail, otherwise by phone number
                if (fragment.trackLoginMethod() == 2) {
                    // Checks run in order and the first failure shows a dialog and stops: first a
                    // country must be selected, then the e-mail must be valid.
                    val country: Country? = fragment.getDetailsViewModel().selectedCountry.current()
                    if (country == null) {
                        fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.Please_select_your_country))
                    } else {
                        val emailAddress = fragment.binding.navigationBar.emailInput.text.toString()
                        if (!(emailAddress.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches())) {
                            fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.Please_enter_valid_email))
                        } else {
                            // The request is built from the field's current text together with the
                            // already checked country.
                            val request = RequestOtpData.Email(
                                fragment.binding.navigationBar.emailInput.text.toString(),
                                country)
                            fragment.getDetailsViewModel().requestOtp(request)
                        }
                    }
                } else if (fragment.getDetailsViewModel().selectedCountry.current() == null) {
                    // On the phone path the country is checked before phone validity, so a missing
                    // country is reported first even if the number is also bad.
                    fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.Please_select_your_country))
                } else if (!fragment.binding.navigationBar.phoneNumberSelector.isPhoneValid()) {
                    fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.Please_enter_valid_phone_number))
                } else {
                    // The country is read again and checked for null, and the request is built
                    // only when it is present.
                    val country: Country? = fragment.getDetailsViewModel().selectedCountry.current()
                    if (country != null) {
                        val request = RequestOtpData.Phone(
                            fragment.binding.navigationBar.phoneNumberSelector.phoneCode,
                            fragment.binding.navigationBar.phoneNumberSelector.phoneNumber,
                            country)
                        // RequestOtpContinuation, shown in this document, publishes the request to
                        // otpRequested after the call.
                        fragment.getDetailsViewModel().requestOtp(request)
                    }
                }
                // Logs on every press of this branch, including presses that failed validation,
                // and is skipped when the fragment has no context.
                fragment.context?.let { AnalyticsTracker.logEvent(it, "getOTPForgetDetails", "clicked", null) }
            }
            else -> {
                // Hides the option group together with its label and hint.
                fragment.binding.navigationBar.optionGroup.visibility = View.GONE
                fragment.binding.navigationBar.optionLabel.visibility = View.GONE
                fragment.binding.navigationBar.optionHint.visibility = View.GONE
            }
        }
    }
}
