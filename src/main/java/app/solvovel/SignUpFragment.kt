/*
 * Runs the sign-up form: it observes registrationState and countries from SignUpViewModel and
 * wires the country, tab, referrer and submit controls. Each edit or selection runs
 * updateSubmitButton, which enables the button only when the fields required by the current tab
 * are filled. selectedCountry is shared by the countries observer, the dialog result listener and
 * the button check. Country picks come back through the COUNTRY_SELECTION_DIALOG result, and the
 * relayed isLocation flag decides whether the location field or the phone field gets the country.
 */
package app.solvovel

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.common.MapUtils2
import app.country.select.CountrySelectionDialog
import app.databinding.RegistrationBinding
import app.dialog.selection.SelectionItem
import app.map.cluster.ContactFieldType
import text.search.StringUtils
import app.ui.addTextWatcher
import app.ui.onTabSelected
import app.util2.AnalyticsTracker
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.requests.account.UserRegistrationData
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.auth.signup.SignUpViewModel
import com.syleno.mantelematics.R
import com.google.android.material.textfield.TextInputEditText

class SignUpFragment : BaseBindingFragment<RegistrationBinding>() {

    /**
     * viewModels() creates the view model lazily, scoped to this fragment; the private getter,
     * viewModel and signUpViewModelOf all read this one lazy value, so they share a single
     * instance.
     */
    private val viewModelLazy: Lazy<SignUpViewModel> = viewModels()
    private val signUpViewModel: SignUpViewModel get() = viewModelLazy.value

    override val layoutRes: Int = R.layout.fragment_signup

    var countryPicker: SelectionItem? = null

    /**
     * Stays null until the countries observer or a dialog result sets it; while null, the flag and
     * country clicks do nothing and the submit button stays disabled.
     */
    var selectedCountry: Country? = null

    /**
     * The dialog params put the isLocation flag under this key, and the result listener reads it
     * back with the same key, so both uses must stay the same string.
     */
    private val countrySelectionResultKey = "COUNTRY_SELECTION_TYPE_RESULT"

    /**
     * A fragment result under this key finishes the hosting activity with RESULT_OK.
     */
    val signUpSuccessDialogTag = "SIGNUP_SUCCESS_DIALOG"

    override val viewModel: BaseViewModel get() {
        return signUpViewModel
    }

    /**
     * The different JVM name stops this function from clashing with the accessor generated for the
     * private signUpViewModel property.
     */
    @JvmName("signUpViewModelOf")
    fun getSignUpViewModel(): SignUpViewModel = viewModelLazy.value

    override fun onCreated(savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding is never touched after that.
        signUpViewModel.registrationState.observe(viewLifecycleOwner) {
            SignUpUiCallback(this, 2).invoke(it)
        }

        signUpViewModel.countries.observe(viewLifecycleOwner) { value ->
            selectedCountry = value

            // A null emission only clears selectedCountry; the text, the phone field and the
            // button are updated only for a non-null country.
            if (selectedCountry != null) {

                binding.etCountry.setText(value?.countryName ?: "")

                binding.phoneNumber.currentCountry = value

                updateSubmitButton()
            }
        }

        // Opens the dialog in phone-code mode, but only once a country is known.
        binding.phoneNumber.setFlagClickListener {
            selectedCountry?.let {
                showCountrySelectionDialog(
                    country = it,
                    isLocation = false  // Search by phone code
                )
            }
        }

        MapUtils2.setOnClickListener(binding.etCountry) {
            selectedCountry?.let {
                showCountrySelectionDialog(
                    country = it,
                    isLocation = true
                )
            }
        }

        // The required fields differ per tab, so the button is checked again after the visibility
        // changes.
        binding.tabLayout.onTabSelected {
            // Personal tab hides the company fields, the other tab shows them
            val visibility = if (getSelectedTabType() == 1) View.GONE else View.VISIBLE
            binding.companyNameLayout.visibility = visibility
            binding.vehicleNumberLayout.visibility = visibility

            updateSubmitButton()
        }

        MapUtils2.setOnClickListener(binding.etKnowSyleno) {
            view?.let {
                openReferrerSelectionFull(it) { referrer ->
                    binding.etKnowSyleno.setText(referrer)
                    updateSubmitButton()
                }
            }
        }

        MapUtils2.setOnClickListener(binding.btnSignUp) {
            SignUpSubmitAction(this, 3).invoke()
        }

        addValidationWatcher(binding.etName)
        addValidationWatcher(binding.etCompanyName)
        addValidationWatcher(binding.etEmail)
        addValidationWatcher(binding.etCountry)
        addValidationWatcher(binding.phoneNumber.binding.etPhoneNumber)
        addValidationWatcher(binding.etVehicleNumber)
        addValidationWatcher(binding.etKnowSyleno)

        // etOther only counts when the referral text is "other", as isReferralValid and
        // getReferralSource check.
        addValidationWatcher(binding.etOther)    // for custom input

        binding.nameLayout.addTextWatcher(ContactFieldType.EMPTY)

        binding.companyNameLayout.addTextWatcher(ContactFieldType.EMPTY)

        binding.emailLayout.addTextWatcher(ContactFieldType.EMAIL)

        binding.vehicleNumberLayout.addTextWatcher(ContactFieldType.NUMBER)

        binding.othersLayout.addTextWatcher(ContactFieldType.EMPTY)

        initToolbar(customToolbar = binding.toolbar)

        // This listener and the dialog share parentFragmentManager, because
        // Fragment.setFragmentResultListener registers on that manager.
        setFragmentResultListener(signUpSuccessDialogTag) { _, _ ->
            activity?.run { setResult(Activity.RESULT_OK); finish() }
        }

        // If the result has no country, it is ignored. A missing flag reads as false and is
        // handled as a phone-code pick. Both branches replace selectedCountry, so either picker
        // changes the country used by the button check.
        setFragmentResultListener("COUNTRY_SELECTION_DIALOG") { _, result ->
            val country = result.getParcelable<Country>("SELECTED_COUNTRY") ?: return@setFragmentResultListener
            val isLocation = result.getBoolean(countrySelectionResultKey)

            if (isLocation) {
                // Country for location input (country picker)
                selectedCountry = country
                binding.etCountry.setText(country.countryName)
            } else {
                // Country for phone code input
                selectedCountry = country
                binding.phoneNumber.currentCountry = selectedCountry
            }

            updateSubmitButton()
        }

        context?.let { ctx ->
            AnalyticsTracker.trackActionWithCheckup(ctx, "personalSignUp", "clicked", null)
        }

    }

    /**
     * For example, referral "Other" with etOther "Radio ad" returns "Radio ad", while "Other" with
     * a blank etOther returns "Other".
     */
    fun getReferralSource(): String {
        return if (binding.etKnowSyleno.text.toString().equals("other", ignoreCase = true) &&
            !binding.etOther.text.isNullOrBlank()) {
            // Other + custom input -> get input value
            binding.etOther.text.toString()
        } else {
            // Regular option -> get selected option
            binding.etKnowSyleno.text.toString()
        }
    }


    /**
     * Any referral text other than "other", including blank, passes here; updateSubmitButton
     * checks separately that the field is not blank.
     */
    private fun isReferralValid(): Boolean {
        return if (binding.etKnowSyleno.text.toString().equals("other", ignoreCase = true)) {
            // Other option -> custom input must not be blank
            !binding.etOther.text.isNullOrBlank()
        } else {
            // Regular option
            true
        }
    }

    /**
     * Tab position 0 maps to 1 (personal) and any other position maps to 2, so a third tab would
     * also count as the company tab.
     */
    fun getSelectedTabType(): Int {
        return if (binding.tabLayout.selectedTabPosition == TAB_PERSONAL) {
            1
        } else {
            2
        }
    }

    private fun addValidationWatcher(editText: TextInputEditText) {
        editText.doAfterTextChanged { updateSubmitButton() }
    }

    /**
     * For example, on the personal tab with name, email, phone, country and referral "Google"
     * filled, the button is enabled even if the company and vehicle fields are blank; on the other
     * tab those two fields must also be filled.
     */
    fun updateSubmitButton() {
        val isPersonal = getSelectedTabType() == 1

        val isEnabled = if (isPersonal) {
            // Personal: name, email, country, phone, referral
            binding.etName.isFilled() &&
                    binding.etEmail.isFilled() &&
                    selectedCountry != null &&
                    binding.phoneNumber.getPhoneNumber().isNotEmpty() &&
                    binding.etKnowSyleno.isFilled() &&
                    isReferralValid()
        } else {
            // Other tab: name, email, company name, country, phone, vehicle number, referral
            binding.etName.isFilled() &&
                    binding.etEmail.isFilled() &&
                    binding.etCompanyName.isFilled() &&
                    selectedCountry != null &&
                    binding.phoneNumber.getPhoneNumber().isNotEmpty() &&
                    binding.etVehicleNumber.isFilled() &&
                    binding.etKnowSyleno.isFilled() &&
                    isReferralValid()
        }

        binding.btnSignUp.isEnabled = isEnabled
    }

    fun showCountrySelectionDialog(country: Country?, isLocation: Boolean) {
        CountrySelectionDialog().attach(parentFragmentManager)
            .setParams {
                // The dialog receives the current country under the same key that the result
                // listener reads.
                putParcelable("SELECTED_COUNTRY", country)
                // The isLocation flag is nested in the RELAY_RESULT bundle, and the result
                // listener reads it back from the returned bundle under countrySelectionResultKey.
                putBundle("RELAY_RESULT", bundleOf(countrySelectionResultKey to isLocation))
            }
            .show(parentFragmentManager, "COUNTRY_SELECTION_DIALOG")
    }

    companion object Helpers {

        /**
         * Tab position that getSelectedTabType maps to type 1.
         */
        const val TAB_PERSONAL = 0

        /**
         * Text made only of whitespace counts as not filled.
         */
        private fun TextInputEditText.isFilled(): Boolean =
            !text.isNullOrBlank()

    }

}
