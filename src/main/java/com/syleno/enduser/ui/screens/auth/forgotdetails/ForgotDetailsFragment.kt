/*
 * Hosts the forgot-details screen, where the user asks for a code by email or by SMS. onCreated
 * connects the view model's events, the tabs and the buttons to callback objects from
 * app.ui.result, telling each one apart by an integer index. Edits in the email, phone and country
 * fields call updateNextButtonState, so the Next button follows the selected tab, the loaded
 * country and the current input. Dialog results come back through fragment-result listeners whose
 * keys equal the tags the dialogs are shown with. The requested action is read from the host
 * activity's intent.
 */
package com.syleno.enduser.ui.screens.auth.forgotdetails

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import app.databinding.ToolbarLayoutBinding
import app.country.select.CountrySelectionDialog
import app.map.cluster.ContactFieldType
import app.ui.result.ForgotDetailsClickAction
import app.ui.result.ForgotDetailsResultListener
import app.ui.result.ForgotDetailsStateObserver
import extensions.addTabSelectedListener
import app.ui.addTextWatcher
import views.setOnSingleClickListener
import analytics.trackEvent
import util.AppUtils
import util.Feature

class ForgotDetailsFragment : BaseBindingFragment<ToolbarLayoutBinding>() {

    override val layoutRes: Int
        get() = R.layout.fragment_get_login_details

    private val detailsViewModel: ForgotDetailsViewModel by viewModels()

    /**
     * This is a field initializer, so the launcher is registered while the fragment is
     * constructed. The Activity Result API requires registration before the fragment is created. A
     * started activity that returns RESULT_OK finishes the host activity, and any other result
     * leaves the screen open.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                activity?.finish()
            }
        }

    /**
     * These tags double as fragment-result keys in onCreated and as the dialog tags in
     * ForgotDetailsErrorHandler.
     */
    val contactUsDialogTag = "CONTACT_US_DIALOG"
    val forgotUsernameDialogTag = "FORGOT_USERNAME_DIALOG"

    override val viewModel: BaseViewModel get() = detailsViewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // Each index passed to ForgotDetailsStateObserver here, and index 0 on the tab listener,
        // is used once.
        detailsViewModel.sendOtpEvent.observe(viewLifecycleOwner, ForgotDetailsStateObserver(this, 1))
        detailsViewModel.countryEvent.observe(viewLifecycleOwner, ForgotDetailsErrorHandler(this))
        detailsViewModel.resultEvent.observe(viewLifecycleOwner, ForgotDetailsStateObserver(this, 2))
        detailsViewModel.otpState.observe(viewLifecycleOwner, ForgotDetailsStateObserver(this, 3))

        // With no action in the intent, both texts are set to null.
        binding.pageTitle.text = getAction()?.pageTitle
        binding.pageDescription.text = getAction()?.pageDescription
        // The country is loaded asynchronously; the phone input takes it (and each later choice) once
        // it is there.
        detailsViewModel.selectedCountry.observe(viewLifecycleOwner) { country ->
            country?.let { binding.layoutForgotPassword.phoneInput.setCountry(it) }
        }
        // When buy-solution is off, click action 5 runs once at setup instead of waiting for a
        // click.
        if (!AppUtils.isFeatureEnabled(Feature.BUY_SOLUTION, null)) {
            ForgotDetailsClickAction(this, 5).invoke()
        }
        initToolbar(R.string.empty, binding.toolbar)
        binding.layoutForgotPassword.emailLayout.addTextWatcher(ContactFieldType.EMAIL)
        binding.layoutForgotPassword.etEmail.doAfterTextChanged { updateNextButtonState() }
        binding.layoutForgotPassword.phoneInput.input.etPhoneNumber.doAfterTextChanged { updateNextButtonState() }
        binding.layoutForgotPassword.etCountry.doAfterTextChanged { updateNextButtonState() }
        binding.layoutForgotPassword.phoneInput.setFlagClickListener(
            ForgotDetailsClickAction(this, 0)
        )
        binding.layoutForgotPassword.etCountry.setOnSingleClickListener(ForgotDetailsClickAction(this, 1))
        binding.layoutForgotPassword.tabLayout.addTabSelectedListener(ForgotDetailsStateObserver(this, 0))
        binding.layoutForgotPassword.btnSubUser.setOnSingleClickListener(ForgotDetailsClickAction(this, 2))
        binding.layoutForgotPassword.btnRegister.setOnSingleClickListener(ForgotDetailsClickAction(this, 3))
        binding.layoutForgotPassword.btnNext.setOnSingleClickListener(ForgotDetailsClickAction(this, 4))

        // Each key must match the tag its dialog is shown with, or that dialog's result goes
        // unheard.
        setFragmentResultListener(contactUsDialogTag, ForgotDetailsResultListener(this, 0))
        setFragmentResultListener(forgotUsernameDialogTag, ForgotDetailsResultListener(this, 1))
        // This literal must equal the tag used in showCountrySelectionDialog.
        setFragmentResultListener("COUNTRY_SELECTION_DIALOG", ForgotDetailsResultListener(this, 2))
    }

    /** The members below are the names the screen's callbacks (app.ui.result) use. */
    @JvmName("detailsViewModelOf")
    fun getDetailsViewModel(): ForgotDetailsViewModel = detailsViewModel

    val resultLauncher get() = activityResultLauncher

    fun updateNextButton() = updateNextButtonState()

    /**
     * This logs an analytics event as a side effect and returns 2 for the email tab and 1 for the
     * SMS tab.
     */
    fun trackLoginMethod(): Int = getTabPosition()

    // Email tab needs a country and a valid address, SMS tab a country and a valid phone number.
    fun updateNextButtonState() {
        val btnNext = binding.layoutForgotPassword.btnNext
        // Reads the selected tab directly; tab index 1 is the email tab.
        val isEnabled = if (binding.layoutForgotPassword.tabLayout.selectedTabPosition == 1) {
            detailsViewModel.selectedCountry.value != null &&
                binding.layoutForgotPassword.etEmail.text.toString().let {
                    it.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(it).matches()
                }
        } else {
            // Any tab other than index 1 is treated as the SMS tab.
            detailsViewModel.selectedCountry.value != null &&
                binding.layoutForgotPassword.phoneInput.isValid()
        }
        btnNext.isEnabled = isEnabled
    }

    fun showCountrySelectionDialog(country: Country?) {
        val dialog = CountrySelectionDialog().setup(parentFragmentManager)
        // The selected country is put into the arguments before show, so the picker opens with it
        // preselected. A null country is stored as null.
        dialog.args.putParcelable("SELECTED_COUNTRY", country)
        dialog.show(parentFragmentManager, "COUNTRY_SELECTION_DIALOG")
    }

    @Suppress("DEPRECATION")
    fun getAction(): ForgotDetailsActivity.Action? = activity?.intent?.let { intent ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra.action", ForgotDetailsActivity.Action::class.java)
        } else {
            // Before Android 13 the deprecated untyped getter is used. The safe cast turns a
            // parcelable of another type into null.
            intent.getParcelableExtra<Parcelable>("extra.action") as? ForgotDetailsActivity.Action
        }
    }

    /**
     * Every call sends an analytics event, so callers should invoke it once per login attempt.
     */
    private fun getTabPosition(): Int {
        return if (binding.layoutForgotPassword.tabLayout.selectedTabPosition == 1) {
            context?.trackEvent("getMyLoginEmail", "clicked", null)
            2
        } else {
            context?.trackEvent("getMyLoginSMS", "clicked", null)
            1
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Opens the country picker with country preselected. */
        fun showCountrySelection(fragment: ForgotDetailsFragment, country: Country?) =
            fragment.showCountrySelectionDialog(country)
    }
}
