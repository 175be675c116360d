/*
 * Reacts to view-model state changes, either as a LiveData Observer, whose onChanged forwards to
 * invoke, or as a plain function. The fixed index sets what the value must be and how it is cast:
 * 0 ignores the value and switches between e-mail and phone input, 1 needs a non-null
 * RequestOtpData and opens the OTP screen, 2 takes a nullable Country, and any other index takes a
 * country list. When exactly one country is available, it is selected and the picker is locked.
 */
package app.ui.result

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.ui.LayoutUtils
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.requests.account.RequestOtpData
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsFragment

class ForgotDetailsStateObserver(
    val fragment: ForgotDetailsFragment,
    val index: Int)
    : Function1<Any?, Unit>, Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(result: Any?) {
        when (index) {
            0 -> {
                // Next is refreshed before the input fields are swapped.
                fragment.updateNextButton()
                // Mode 2 shows the e-mail layout and hides the phone selector, and every other
                // value does the reverse.
                if (fragment.trackLoginMethod() == 2) {
                    LayoutUtils.fadeInAndShow(fragment.binding.navigationBar.emailLayout, null)
                    LayoutUtils.fadeOutAndHide(fragment.binding.navigationBar.phoneNumberSelector, null)
                } else {
                    LayoutUtils.fadeOutAndHide(fragment.binding.navigationBar.emailLayout, null)
                    LayoutUtils.fadeInAndShow(fragment.binding.navigationBar.phoneNumberSelector, null)
                }
            }
            1 -> {
                val data = result as RequestOtpData
                val defaultIndex = ForgotDetailsFragment.DEFAULT_INDEX
                // The request is passed as the navigation argument to the OTP screen.
                NavHostFragment.findNavController(fragment).navigate(
                    ActionToForgotDetailOtpFragmentArgs(data))
            }
            2 -> {
                // A null country leaves the state untouched.
                val country = result as Country?
                if (country != null) {
                    val defaultIndex = ForgotDetailsFragment.DEFAULT_INDEX
                    val vm = fragment.getDetailsViewModel()
                    // These are the same persist-then-publish steps as the result listener's
                    // country branch.
                    vm.preferencesManager.saveCountry(country)
                    vm.countrySelection.update(country)

                    fragment.binding.navigationBar.countryText.setText(country.name)
                    fragment.binding.navigationBar.phoneNumberSelector.setCountry(country)
                }
            }
            else -> {
                // The generic cast is unchecked, so element types are only checked when an element
                // is read.
                val countries = result as List<Country>
                // Only a list of exactly one country auto-selects; zero or several countries leave
                // the picker usable.
                if (countries.size == 1) {
                    val defaultIndex = ForgotDetailsFragment.DEFAULT_INDEX
                    val vm = fragment.getDetailsViewModel()
                    vm.preferencesManager.saveCountry(countries[0])
                    vm.countrySelection.update(countries[0])

                    fragment.binding.navigationBar.countryText.setText(countries[0].name)
                    fragment.binding.navigationBar.phoneNumberSelector.setCountry(countries[0])
                    // Clearing the drawables and disabling both controls stops the user from
                    // changing the only country.
                    fragment.binding.navigationBar.countryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    fragment.binding.navigationBar.countryText.isEnabled = false
                    fragment.binding.navigationBar.countryText.isClickable = false
                    val v = fragment.binding.navigationBar.phoneNumberSelector
                    v.binding.countryCodeButton.isEnabled = false
                    v.binding.countryCodeButton.isClickable = false
                    v.binding.dropdownArrow.visibility = View.GONE
                }
            }
        }
    }
}
