/*
 * Shows the renewal user-detail screen and connects it to three view models. Data binding receives
 * the screen-scoped view model and this fragment as UI state. Changes to the details, view-model
 * events, a province picked in the picker and back presses are each passed to a lanlenia handler
 * built around this fragment. All observers and the back callback are tied to the view lifecycle,
 * so they are removed when the view is destroyed.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.user_detail

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerViewModel
import com.syleno.mantelematics.R
import app.databinding.LicensesUserDetailBinding
import extensions.observe
import lanlenia.UserDetailCallback
import lanlenia.LicenseUserDetailState
import lanlenia.PageEntry
import lanlenia.UserDetailObserver

class LicensesRenewalUserDetailFragment :
    PageEntry<LicensesUserDetailBinding>(),
    LicenseUserDetailState {
    /**
     * Scoped to the host activity, so other screens in the same activity share this instance.
     */
    val renewalViewModel: Lazy<LicensesRenewalViewModel> = activityViewModels<LicensesRenewalViewModel>()
    /**
     * Scoped to the user-detail navigation graph, so it survives moves between destinations in
     * that graph.
     */
    val userDetailViewModel by hiltNavGraphViewModels<LicensesUserDetailViewModel>(R.id.nav_graph_license_renewal_user_detail)
    /**
     * Uses the same graph scope as the details view model, which lets this screen receive a
     * province chosen on the picker screen.
     */
    val provincePickerViewModel: Lazy<ProvincePickerViewModel> = hiltNavGraphViewModels<ProvincePickerViewModel>(R.id.nav_graph_license_renewal_user_detail)
    override val viewModel: LicensesUserDetailViewModel
        get() = userDetailViewModel

    override val layoutRes: Int = R.layout.fragment_licenses_renewal_user_detail

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.mViewModel = userDetailViewModel
        binding.setUiState(this)

        with(viewModel){
            // Every new details value is passed to a new UserDetailObserver.
            userDetails.observe(viewLifecycleOwner) {
                UserDetailObserver(this@LicensesRenewalUserDetailFragment).invoke(it)
            }
            events.observe(viewLifecycleOwner) { UserDetailCallback(this@LicensesRenewalUserDetailFragment, 1).invoke(it) }
        }

        // Null province results are ignored; other results go to the callback with code 2.
        provincePickerViewModel.value.provinceResult.observe(viewLifecycleOwner) { it?.let { UserDetailCallback(this, 2).invoke(it) } }

        // The back press is routed to the callback with code 0 instead of the default behaviour.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { UserDetailCallback(this@LicensesRenewalUserDetailFragment, 0).invoke(this) }

    }

    companion object {
        const val initialValue = 0

    }
}
