package com.syleno.enduser.ui.screens.licenses.renewal.licenses

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel
import com.syleno.mantelematics.R
import app.databinding.ButtonListBinding
import extensions.customClickListener
import fragments.BaseDataBindingFragment
import app.licenses.LicensesRenewalAdapter
import listeners.RecyclerViewAttachListener
import scopes.ViewModelScopes
import javax.inject.Inject

class LicensesRenewalLicensesFragment : BaseDataBindingFragment<ButtonListBinding>() {
    @Inject
    lateinit var licensesListAdapter: LicensesRenewalAdapter

    override val layoutRes: Int = R.layout.fragment_licenses_renewal_licenses

    private val licensesViewModel by viewModels<LicensesRenewalLicensesViewModel>()
    /**
     * Activity-scoped, so the basket and vehicle type set here are seen by the later renewal
     * screens.
     */
    private val parentViewModel by activityViewModels<LicensesRenewalViewModel>()

    override val viewModel: BaseViewModel get() = licensesViewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            ViewModelScopes.onBackPressed(dispatcher, viewLifecycleOwner) {
                // Saved basket data is cleared before leaving, so reopening the flow starts empty.
                parentViewModel.clearSavedState()
                findNavController().popBackStack()
            }
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.apply {
            adapter = licensesListAdapter
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addOnAttachStateChangeListener(RecyclerViewAttachListener(5, this))
        }
        // Both click paths only recompute the continue button's visibility.
        licensesListAdapter.licenseClickListener = { _, _, _ ->
            navigate()
        }
        licensesListAdapter.itemClickListener = { _, _, _ ->
            navigate()
        }
        licensesViewModel.licenses.observe(viewLifecycleOwner, Observer {
            licensesListAdapter.updateContent(it)
            licensesListAdapter.notifyDataSetChanged()
            // Saving and at once restoring the layout manager state keeps the scroll position
            // across notifyDataSetChanged.
            binding.recyclerView.layoutManager?.onRestoreInstanceState(binding.recyclerView.layoutManager?.onSaveInstanceState())
        })

        binding.licrenLicensesBtnVehicle.customClickListener {
            // vehicleTypeId becomes the category of the row whose id equals basketItemId. It is
            // null when no row matches or the content isn't a list of LicenseData.
            parentViewModel.vehicleTypeId = (licensesListAdapter.content as? List<LicenseData>)?.firstOrNull {
                it.id == parentViewModel.basketItemId
            }?.categoryId
            findNavController().navigate(R.id.action_licensesRenewalLicensesFragment_to_licensesRenewalDeliveryFragment)
        }
    }

    // The continue button is only shown while at least one license is selected
    private fun navigate() {
        // Entries that aren't LicenseData, such as a placeholder row, count as unselected.
        binding.licrenLicensesBtnVehicle.isVisible =
            licensesListAdapter.content.sumBy { if ((it as? LicenseData)?.isSelected == true) 1 else 0 } > 0
    }
}
