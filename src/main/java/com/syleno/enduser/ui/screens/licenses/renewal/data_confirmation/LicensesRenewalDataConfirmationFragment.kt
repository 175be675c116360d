/*
 * Shows the pricing held in the shared renewal view model together with a currency for the user's
 * chosen country, and sets this fragment as the binding's navigator. A back press pops this
 * fragment off the navigation back stack. The callback is tied to the view lifecycle, so it is
 * removed when the view goes away. Currency.getInstance throws IllegalArgumentException for a code
 * it does not recognise.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.data_confirmation

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel
import com.syleno.mantelematics.R
import app.databinding.LanleNiaDataConfirmationBinding
import com.syleno.enduser.ui.base.BaseBindingFragment
import navigation.Navigator
import androidx.activity.addCallback
import app.locale.CurrencyCodes
import java.util.Currency
import java.util.Locale

class LicensesRenewalDataConfirmationFragment :
    BaseBindingFragment<LanleNiaDataConfirmationBinding>(),
    Navigator {
    override val layoutRes: Int = R.layout.fragment_licenses_renewal_data_confirmation

    /**
     * Activity-scoped, so the pricing comes from the same instance that the activity's other
     * fragments use.
     */
    val renewalViewModel by activityViewModels<LicensesRenewalViewModel>()

    override val viewModel: BaseViewModel get() = renewalViewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(viewLifecycleOwner) {
                findNavController().popBackStack()
            }
        }
        // Lets the binding observe LiveData for as long as the view lifecycle lasts.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.apply {
            navigator = this@LicensesRenewalDataConfirmationFragment
        }
        // licensePricingRes may be null, for example after clearSavedState, and setPricing then
        // receives null.
        binding.setPricing(renewalViewModel.licensePricingRes)
        // The currency is the one of the chosen country (its ISO 4217 code by country name).
        binding.setCurrency(Currency.getInstance(
            CurrencyCodes.forCountry(preferencesManager.choosenCountry?.name ?: "")
        ))
    }
}
