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
import lanlenia.FragmentCallback
import lanlenia.LicenseUserDetailState
import lanlenia.PageEntry
import lanlenia.ProvinceObserver
import lanlenia.UserDetailObserver

class LicensesRenewalUserDetailFragment :
    PageEntry<LicensesUserDetailBinding>(),
    LicenseUserDetailState {
    private val renewalViewModel by activityViewModels<LicensesRenewalViewModel>()
    /**
     * Scoped to the nav graph, so every destination in that graph gets this same instance.
     */
    private val userDetailViewModel by hiltNavGraphViewModels<LicensesUserDetailViewModel>(R.id.nav_graph_license_renewal_user_detail)
    /**
     * Shares the nav-graph scope, so a province picked on another screen of the graph reaches this
     * fragment.
     */
    private val provincePickerViewModel by hiltNavGraphViewModels<ProvincePickerViewModel>(R.id.nav_graph_license_renewal_user_detail)
    override val viewModel
        get() = userDetailViewModel

    override val layoutRes: Int = R.layout.fragment_licenses_renewal_user_detail

    override fun onCreated(savedInstanceState: Bundle?) {
        // Data-binding expressions that read LiveData only refresh while a lifecycle owner is set.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = userDetailViewModel
        binding.setUiState(this)

        with(viewModel){
            observe(userDetails,
                UserDetailObserver(this@LicensesRenewalUserDetailFragment)
            )
            observe(events, FragmentCallback(this@LicensesRenewalUserDetailFragment, 1))
        }

        provincePickerViewModel.provinceResult.observe(viewLifecycleOwner, ProvinceObserver(0, FragmentCallback(this, 2)))

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // not stacked on recreation.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressed = FragmentCallback(this, 0))

    }

    companion object {
        const val initialValue = 0

    }
}
