/*
 * Collects either an email address or a phone number with a country, asks the view model to
 * request a one-time code, and navigates onward when the view model publishes the request data.
 * The selected tab decides which input is used, and text watchers and tab changes recompute
 * whether Next is enabled. An error from the view model opens one of two dialogs, chosen by the
 * action extra on the host activity's intent. Each dialog's first-button result comes back through
 * a fragment result listener keyed by its tag, and either starts registration or launches the
 * forgot-username flow, whose OK result finishes the host activity.
 */
package com.syleno.enduser.ui.screens.forgotdetails

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syleno.enduser.network.requests.account.RequestOtpData
import com.syleno.enduser.ui.base.BaseFragment2
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.dialog.generic.DialogType
import com.syleno.enduser.utils.strings.StringRef
import com.syleno.mantelematics.R
import countrypicker.CountrySearchDialog
import databinding.FragmentGetLoginDetailsBinding
import dialogs.ContactDialog
import directions.OtpRequestMapper
import errors.LoginErrors
import navigation.safeNavigate
import utils.Analytics
import utils.setDebouncedClickListener
import validation.InputValidators
import views.InputType
import views.addTabSelectedListener
import views.applyInputType
import views.hide
import views.show

/**
 * Handles UI logic for requesting OTP via email or SMS.
 */
class ForgotDetailsFragment :
    BaseFragment2<FragmentGetLoginDetailsBinding>() {

    override val layoutRes: Int = R.layout.fragment_get_login_details
    private val forgotViewModel by viewModels<ForgotDetailsViewModel>()
    /**
     * One picker instance serves both the flag click and the country field click, so each click
     * sets the preselected country and the selection callback again before showing it.
     */
    private val countrySearchDialog = CountrySearchDialog()
    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which the Activity Result API requires. Only launchForgotUsername uses it, and any result
     * other than RESULT_OK leaves this screen open.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    /* ------------------------------------------------------------------
     * Dialog Tags
     * ------------------------------------------------------------------ */
    private val CONTACT_US_DIALOG_TAG = "CONTACT_US_DIALOG"
    /**
     * Each tag serves both as the fragment manager tag and as the fragment result key, so
     * registerResultListeners must use the same strings. This one belongs to the dialog shown for
     * an unknown user outside the forgot-username action, and its first button launches the
     * forgot-username flow.
     */
    private val FORGOT_USERNAME_DIALOG_TAG = "FORGOT_USERNAME_DIALOG"

    /**
     * Builds a new dialog on every call, unlike mismatchDialog, so the first-button choice can
     * differ per call.
     */
    private fun createMismatchDialog(showBuySyleno: Boolean): ContactDialog =
        ContactDialog().getDialog(parentFragmentManager, CONTACT_US_DIALOG_TAG)
            .setType(DialogType.INFO)
            .setIconVisible(true)
            .setMessage(StringRef(R.string.forgot_username_mismatch))
            .apply {
                // The first button is only added when showBuySyleno is true. Without it, the
                // dialog offers only "try again".
                if (showBuySyleno) {
                    setFirstButtonText(StringRef(R.string.lbl_buy_syleno_solution))
                }
            }
            .setSecondButtonText(StringRef(R.string.try_again))
            .setDismissible(false)

    /**
     * Built once on first use and then reused, so parentFragmentManager is read at that first show
     * and the fragment must be attached by then.
     */
    private val mismatchDialog: ContactDialog by lazy {
        ContactDialog().getDialog(parentFragmentManager, FORGOT_USERNAME_DIALOG_TAG)
            .setType(DialogType.INFO)
            .setIconVisible(true)
            .setMessage(StringRef(R.string.forgot_password_mismatch))
            .setFirstButtonText(StringRef(R.string.forgot_username))
            .setSecondButtonText(StringRef(R.string.try_again))
            .setDismissible(false)
    }

    /* ------------------------------------------------------------------
     * Action (Forgot Username / Password)
     * ------------------------------------------------------------------ */
    private val action: ForgotDetailsActivity.Action?
        get() = activity?.intent?.getParcelableExtra("extra.action")

    override val viewModel: BaseViewModel
        get() = forgotViewModel

    /**
     * Observers are attached before the inputs are filled in and before the listeners exist. The
     * result listeners are registered last, before any dialog can be shown from a later click.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        initObserver()
        initView()
        initToolbar(R.string.empty, binding.toolbar)
        initListener()
        registerResultListeners()
    }

    /* ------------------------------------------------------------------
     * Listeners
     * ------------------------------------------------------------------ */

    private fun initListener() {
        // Configures the email field's input type. The watchers added next recompute Next's
        // enabled state after every edit, and no other path enables the button.
        binding.layoutForgotPassword.emailLayout.applyInputType(InputType.EMAIL)

        addValidationWatcher(binding.layoutForgotPassword.etEmail)
        addValidationWatcher(binding.layoutForgotPassword.phoneInput.editText)
        // The country field is watched too, so setting its text from the picker or an observer
        // re-checks validity. Each handler calls selectCountry before setText, so the check can
        // see the new selection if the view model stores it at once.
        addValidationWatcher(binding.layoutForgotPassword.etCountry)

        // country flag click
        binding.layoutForgotPassword.phoneInput.setFlagClickListener {
            activity?.supportFragmentManager?.let {
                // Preselects by the phone input's current country name, which is null when none is
                // set yet.
                countrySearchDialog.setSelectedCountry(binding.layoutForgotPassword.phoneInput.getCountry()?.name).setShowSearch(true)
                    .setOnCountrySelected {
                        forgotViewModel.selectCountry(it)
                        binding.layoutForgotPassword.etCountry.setText(it.name)
                        binding.layoutForgotPassword.phoneInput.setCountry(it)
                    }
                    .show(it, "phone_number")
            }
        }

        // country field click (search)
        binding.layoutForgotPassword.etCountry.setDebouncedClickListener {
            activity?.supportFragmentManager?.let {
                // Preselects by whatever text the country field currently holds.
                countrySearchDialog.setSelectedCountry(binding.layoutForgotPassword.etCountry.text?.toString()).setShowSearch(true)
                    .setOnCountrySelected {
                        forgotViewModel.selectCountry(it)
                        binding.layoutForgotPassword.etCountry.setText(it.name)
                        binding.layoutForgotPassword.phoneInput.setCountry(it)
                    }
                    .show(it, "country")
            }
        }

        // Validity depends only on the tab position and the field contents, not on which layout is
        // visible, so refreshing before the show and hide calls is enough.
        binding.layoutForgotPassword.tabLayout.addTabSelectedListener {
            refreshNextButton()
            if (resolveContactMethod() == ContactMethod.GET_BY_EMAIL) {
                context?.let {
                    Analytics.logEvent(it, "getMyLoginEmail", "clicked", null)
                }
                binding.layoutForgotPassword.emailLayout.show()
                binding.layoutForgotPassword.phoneInput.hide()
            } else {
                context?.let {
                    Analytics.logEvent(it, "getMyLoginSMS", "clicked", null)
                }
                binding.layoutForgotPassword.emailLayout.hide()
                binding.layoutForgotPassword.phoneInput.show()
            }
        }
        binding.layoutForgotPassword.btnSubUser.setDebouncedClickListener {
            showSubUserMessage()
        }
        binding.layoutForgotPassword.btnRegister.setDebouncedClickListener {
            // Opens the same registration intent as startRegistration.
            startActivity(callManager.registrationIntent(context))
        }

        // The analytics event is logged after the branch whether or not validation passed.
        binding.layoutForgotPassword.btnNext.setDebouncedClickListener {
            if (resolveContactMethod() == ContactMethod.GET_BY_EMAIL) {
                validateEmailAndSubmit()
            } else {
                validatePhoneAndSubmit()
            }
            context?.let {
                Analytics.logEvent(
                    it,
                    "getOTPForgetDetails",
                    "clicked",
                    null
                )
            }
        }
    }

    /* ------------------------------------------------------------------
     * ViewModel Observers
     * ------------------------------------------------------------------ */

    private fun initObserver() {
        forgotViewModel.otpResult.observe(viewLifecycleOwner) {
            navigateToOtp(it)
        }
        forgotViewModel.errors.observe(viewLifecycleOwner) {
            // Only UnknownUser picks a dialog by action. Every other error, including other
            // LoginErrors, shows the generic server message.
            if (it is LoginErrors.UnknownUser) {
                // A null action or any action other than ForgotUsername leads to the password
                // dialog.
                val isGetMyLogin = action is ForgotDetailsActivity.Action.ForgotUsername
                if (isGetMyLogin) {
                    showForgotUsernameDialog()
                } else {
                    showForgotPasswordDialog()
                }
            } else {
                infoDialogs.show(getString(R.string.Unable_to_connect_to_the_server))
            }
        }
        // Copies the view model's country into both the country field and the phone input, and
        // ignores null values.
        forgotViewModel.country.observe(viewLifecycleOwner) {
            it?.let {
                forgotViewModel.selectCountry(it)
                binding.layoutForgotPassword.etCountry.setText(it.name)
                binding.layoutForgotPassword.phoneInput.setCountry(it)
            }
        }
        forgotViewModel.countries.observe(viewLifecycleOwner) {
            // With exactly one country, for example a list of size 1, it is selected and the
            // picker is locked. With zero or several countries the field stays editable.
            if (it.size == 1) {
                forgotViewModel.selectCountry(it[0])
                binding.layoutForgotPassword.etCountry.setText(it[0].name)
                binding.layoutForgotPassword.phoneInput.setCountry(it[0])
                // Clears all four compound drawables, so the field no longer shows a picker icon.
                binding.layoutForgotPassword.etCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.layoutForgotPassword.etCountry.isEnabled = false
                binding.layoutForgotPassword.etCountry.isClickable = false
                binding.layoutForgotPassword.phoneInput.lockCountry()
            }
        }
    }

    /* ------------------------------------------------------------------
     * View Initialization
     * ------------------------------------------------------------------ */

    private fun initView() {
        // With no action on the intent, both texts are set to null and show empty.
        binding.title.text = action?.title
        binding.description.text = action?.description
        forgotViewModel.selectedCountry.value?.let {
            binding.layoutForgotPassword.phoneInput.setCountry(it)
        }
        // Registration controls stay visible only when the app string is "main" or "retriever".
        // For example, "teltrack" hides the button, divider and hint.
        if (resources.getString(R.string.which_App) != "main" &&
            resources.getString(R.string.which_App) != "retriever") {
            binding.layoutForgotPassword.btnRegister.visibility = View.GONE
            binding.layoutForgotPassword.divider.visibility = View.GONE
            binding.layoutForgotPassword.registerHint.visibility = View.GONE

        }
    }

    /* ------------------------------------------------------------------
     * Input Validation
     * ------------------------------------------------------------------ */

    private fun isEmailInputValid(): Boolean =
        forgotViewModel.selectedCountry.value != null &&
                InputValidators.isValidEmail(binding.layoutForgotPassword.etEmail.text.toString())

    /**
     * Both checks require a selected country, so even an email address cannot enable Next until a
     * country is chosen.
     */
    private fun isPhoneInputValid(): Boolean =
        forgotViewModel.selectedCountry.value != null &&
                InputValidators.isValidPhone(binding.layoutForgotPassword.phoneInput.get())

    private fun addValidationWatcher(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = refreshNextButton()
        })
    }

    /**
     * Enables Next using the validator of the current tab's method only. Input on the hidden tab
     * has no effect.
     */
    private fun refreshNextButton() {
        binding.layoutForgotPassword.btnNext.isEnabled = if (resolveContactMethod() == ContactMethod.GET_BY_EMAIL) {
            isEmailInputValid()
        } else {
            isPhoneInputValid()
        }
    }

    /**
     * Only tab position 0 maps to email; any other position, including -1 when no tab is selected,
     * falls through to SMS. The analytics event for the selected tab is logged by the tab listener.
     */
    private fun resolveContactMethod(): ContactMethod =
        when (binding.layoutForgotPassword.tabLayout.selectedTabPosition) {
            ContactMethod.GET_BY_EMAIL.code -> ContactMethod.GET_BY_EMAIL
            else -> ContactMethod.GET_BY_SMS
        }




    /**
     * Re-checks on click so the user gets a message instead of a silent failure. Country is tested
     * first, so with no country and a bad email only the country message appears.
     */
    private fun validateEmailAndSubmit() {
        val country = forgotViewModel.selectedCountry.value

        when {
            country == null -> infoDialogs.show(getString(R.string.Please_select_your_country))
            !InputValidators.isValidEmail(binding.layoutForgotPassword.etEmail.text.toString()) ->
                infoDialogs.show(getString(R.string.Please_enter_valid_email))
            else -> {
                binding.layoutForgotPassword.etEmail.text.toString()?.let {
                    forgotViewModel.requestOtpByEmail(it, country)
                }
            }
        }
    }

    /**
     * Same order as the email path: country first, then the combined value from phoneInput.get().
     */
    private fun validatePhoneAndSubmit() {
        val country = forgotViewModel.selectedCountry.value

        when {
            country == null -> infoDialogs.show(getString(R.string.Please_select_your_country))
            !InputValidators.isValidPhone(binding.layoutForgotPassword.phoneInput.get()) ->
                infoDialogs.show(getString(R.string.Please_enter_valid_phone_number))
            else -> submitPhone()
        }
    }

    /**
     * Reads the country again and sends nothing if it is null by now. Validation used the combined
     * get() value, while the request sends the code and the number separately.
     */
    private fun submitPhone() {
        forgotViewModel.selectedCountry.value?.let { country ->
            forgotViewModel.requestOtpByPhone(
                binding.layoutForgotPassword.phoneInput.getPhoneCode(),
                binding.layoutForgotPassword.phoneInput.getPhoneNumber(),
                country
            )
        }
    }

    /* ------------------------------------------------------------------
     * Navigation & Dialogs
     * ------------------------------------------------------------------ */

    private fun navigateToOtp(data: RequestOtpData) {
        // Turns the published request data into a navigation direction and navigates with it.
        val dir = OtpRequestMapper.map(data)
        findNavController().safeNavigate(dir)
    }

    /**
     * Only the "FIRST_BTN" result acts, and any other result from these dialogs is ignored here.
     */
    private fun registerResultListeners() {
        setFragmentResultListener(CONTACT_US_DIALOG_TAG) { _, bundle ->
            if (ContactDialog.getResult(bundle) == "FIRST_BTN") {
                startRegistration()
            }
        }
        setFragmentResultListener(FORGOT_USERNAME_DIALOG_TAG) { _, bundle ->
            if (ContactDialog.getResult(bundle) == "FIRST_BTN") {
                launchForgotUsername()
            }
        }
    }

    private fun showForgotUsernameDialog() {
        // For "teltrack" or "panus", createMismatchDialog gets false, so the dialog offers only
        // try again. Any other app string adds the buy button.
        val isTeltrackOrPanus = resources.getString(R.string.which_App) == "teltrack" ||
                resources.getString(R.string.which_App) == "panus"
        // The tag given to show matches the one given to getDialog and the result key listened
        // for.
        createMismatchDialog(!isTeltrackOrPanus).show(parentFragmentManager, CONTACT_US_DIALOG_TAG)
    }

    private fun showForgotPasswordDialog() {
        mismatchDialog.show(parentFragmentManager, FORGOT_USERNAME_DIALOG_TAG)
    }

    private fun launchForgotUsername() {
        // Launched through resultLauncher rather than startActivity, so a successful
        // forgot-username flow finishes this host activity as well.
        resultLauncher.launch(
            callManager.forgotUsernameIntent(
                context,
                ForgotDetailsActivity.Action.ForgotUsername(
                    getString(R.string.get_my_login_title),
                    getString(R.string.get_my_login_desc)
                )
            )
        )
    }

    private fun startRegistration() {
        startActivity(callManager.registrationIntent(context))
    }

    private fun showSubUserMessage() {
        infoDialogs.show(getString(R.string.sub_user_message))
    }

    /* ------------------------------------------------------------------
     * Enum
     * ------------------------------------------------------------------ */

    private enum class ContactMethod(val code: Int) {
        /**
         * The codes match tab indexes, email at 0 and SMS at 1, but resolveContactMethod compares
         * only against the email code.
         */
        GET_BY_EMAIL(0),
        GET_BY_SMS(1)
    }
}
