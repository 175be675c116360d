/*
 * Sets up the landing screen's texts and buttons, then follows three streams of LandingViewModel.
 * Country lists rebuild a tagged list view at the top of a container. A LoginModel event hands off
 * to the payment flow and finishes the activity. Errors are passed to sendErrorMessage. Sign-in,
 * picking a country and a successful sign-up all lead to LoginActivity, and a country pick is
 * written to preferences before that screen starts.
 */
package landing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import app.common.EventObserver
import app.databinding.SignInLandingBinding
import app.ui.navigation.Navigator
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsActivity
import com.syleno.enduser.ui.screens.auth.login.LoginActivity
import com.syleno.enduser.ui.screens.auth.signup.SignUpActivity
import com.syleno.enduser.ui.screens.landing.LandingViewModel
import com.syleno.mantelematics.BuildConfig
import com.syleno.mantelematics.R

/**
 * The landing screen's fragment, hosted by LandingActivity: the countries of the configuration,
 * sign in, sign up and "get my login". A user who stayed signed in is logged in again by
 * LandingViewModel and taken to Home.
 */
class LandingFragment : BaseBindingFragment<SignInLandingBinding>() {

    override val layoutRes: Int = R.layout.fragment_landing

    private val landingViewModel: LandingViewModel by viewModels()

    /**
     * The base fragment reads this, so it must return this same landingViewModel instance.
     */
    override val viewModel: BaseViewModel
        get() = landingViewModel

    /** A finished sign-up (RESULT_OK) continues to the login screen. */
    private val signUpLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) openLogin()
        }

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.appVersion.text = getString(R.string.landing_app_version, BuildConfig.VERSION_NAME)
        // viewOrLanding may be null in the binding, and the safe calls then skip the label.
        binding.viewOrLanding?.tvOr?.setText(R.string.landing_or)
        binding.btnSignIn.setText(R.string.landing_sign_in)
        binding.btnSignUp.setText(R.string.landing_sign_up)
        binding.btnGetLoginDetails.setText(R.string.get_my_login_title)
        binding.btnExtra1.visibility = View.GONE

        binding.btnSignIn.setOnClickListener { openLogin() }
        binding.btnSignUp.setOnClickListener {
            // This goes through signUpLauncher rather than startActivity, so the sign-up's result
            // code decides whether login opens.
            signUpLauncher.launch(Intent(requireContext(), SignUpActivity::class.java))
        }
        binding.btnGetLoginDetails.setOnClickListener {
            startActivity(
                Navigator.createForgotUsernameIntent(
                    requireContext(),
                    ForgotDetailsActivity.Action.ForgotUsername(
                        getString(R.string.get_my_login_title),
                        getString(R.string.get_my_login_desc)
                    )
                )
            )
        }

        // Values that are not a List are ignored, and because the cast is unchecked, the element
        // types are not verified.
        EventObserver.observe(this, landingViewModel.uiState) { state ->
            @Suppress("UNCHECKED_CAST")
            (state as? List<Country>)?.let { showCountries(it) }
        }
        // The silent login of a user who stayed signed in.
        EventObserver.observeEvent(this, landingViewModel.events) { event ->
            (event as? LoginModel)?.let { openHome(it) }
        }
        // Only Throwable values reach sendErrorMessage; anything else is dropped.
        EventObserver.observeEvent(this, landingViewModel.error) { error ->
            (error as? Throwable)?.let { landingViewModel.sendErrorMessage(it) }
        }
    }

    /**
     * Lists the countries under the buttons; choosing one makes it the login country.
     */
    private fun showCountries(countries: List<Country>) {
        // If the layout has no such container, the country list is silently not shown.
        val container = binding.root.findViewById<ViewGroup>(R.id.v_fragment_landing_1) ?: return
        // The previous tagged list is removed first, so each new uiState replaces the list instead
        // of stacking another one above it.
        container.findViewWithTag<View>(COUNTRY_LIST_TAG)?.let { container.removeView(it) }
        val list = androidx.appcompat.widget.LinearLayoutCompat(requireContext())
        list.orientation = androidx.appcompat.widget.LinearLayoutCompat.VERTICAL
        list.tag = COUNTRY_LIST_TAG
        val title = AppCompatTextView(requireContext())
        title.setText(R.string.landing_choose_country)
        list.addView(title)
        // Rows are matched by name, so the row of the stored country starts selected, and no row
        // is selected when none is stored.
        val chosen = preferencesManager.choosenCountry?.name
        for (country in countries) {
            val row = AppCompatTextView(requireContext())
            row.text = country.name
            row.isSelected = country.name == chosen
            // ROW_PADDING is used as raw pixels here, 16px above and below each row, not dp.
            row.setPadding(0, ROW_PADDING, 0, ROW_PADDING)
            row.setOnClickListener {
                // The login screen preselects the last login's country, so the choice is kept there too.
                preferencesManager.choosenCountry = country
                preferencesManager.lastLoginCountry = country
                openLogin()
            }
            list.addView(row)
        }
        // Index 0 puts the list above the container's existing children.
        container.addView(list, 0)
    }

    private fun openLogin() {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    /** Home, with the account's payment notice when the login reply carries one. */
    private fun openHome(loginModel: LoginModel) {
        // The callback casts its argument to Intent, starts it, and then finishes the host
        // activity if it is still attached, so back does not return to landing.
        Navigator.startPaymentFlow(requireActivity(), loginModel.paymentDetails, "", { intent ->
            startActivity(intent as Intent)
            activity?.finish()
        }, false)
    }

    private companion object {
        /**
         * showCountries uses this tag to find and replace its own earlier list.
         */
        const val COUNTRY_LIST_TAG = "landing_countries"
        const val ROW_PADDING = 16
    }
}
