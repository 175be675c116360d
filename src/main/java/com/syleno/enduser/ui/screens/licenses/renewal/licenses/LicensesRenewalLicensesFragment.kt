/*
 * Lists renewal licences from a fragment-scoped LicensesRenewalLicensesViewModel in an injected
 * adapter, and reads and clears the shared state in the activity-scoped LicensesRenewalViewModel.
 * On view creation it registers a back handler, sets up the RecyclerView, wires the adapter's
 * click handlers, observes the licences LiveData and then asks for a reload. Each emission is
 * passed to LicensesRenewalCallbacks kind 1, including the single loading placeholder the view
 * model sets while the list is empty.
 */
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
import app.licenses.BaseHiltFragment
import androidx.activity.addCallback
import app.licenses.LicensesRenewalClickHandler
import app.licenses.LicensesRenewalCallbacks
import app.licenses.LicensesRenewalAdapter
import listeners.RecyclerViewAttachListener
import javax.inject.Inject

class LicensesRenewalLicensesFragment : BaseHiltFragment<ButtonListBinding>() {
    @Inject
    lateinit var licensesListAdapter: LicensesRenewalAdapter

    override val layoutRes: Int = R.layout.fragment_licenses_renewal_licenses

    /**
     * viewModels scopes the list to this fragment, while activityViewModels returns the instance
     * shared with the other renewal fragments.
     */
    val licensesViewModel: Lazy<LicensesRenewalLicensesViewModel> = viewModels<LicensesRenewalLicensesViewModel>()
    val parentViewModel: Lazy<LicensesRenewalViewModel> = activityViewModels<LicensesRenewalViewModel>()

    override val viewModel: BaseViewModel get() = licensesViewModel.value

    override fun onCreated(savedInstanceState: Bundle?) {
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(viewLifecycleOwner) {
                // Clears the shared basket, vehicle and pricing state before the callback runs, so
                // nothing from an abandoned renewal carries over.
                parentViewModel.value.clearSavedState()
                // Queues the renewal cache clean-up and leaves (LicensesRenewalCallbacks kind 0).
                LicensesRenewalCallbacks(this@LicensesRenewalLicensesFragment, 0).invoke(this)
            }
        }
        binding.lifecycleOwner = viewLifecycleOwner
        // Change animations are turned off so that items do not cross-fade when they update.
        binding.recyclerView.apply {
            adapter = licensesListAdapter
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addOnAttachStateChangeListener(RecyclerViewAttachListener(5, this))
        }
        // A licence card opens the payment of its basket (kind 1); the state card's buttons load
        // the licences again (kind 2).
        licensesListAdapter.licenseClickListener = LicensesRenewalClickHandler(1, this)
        licensesListAdapter.itemClickListener = LicensesRenewalClickHandler(2, this)
        // After each update, the layout manager's state is saved and then restored straight away
        // to keep the current scroll position.
        licensesViewModel.value.licenses.observe(viewLifecycleOwner, Observer {
            LicensesRenewalCallbacks(this, 1).invoke(it)
            binding.recyclerView.layoutManager?.onRestoreInstanceState(binding.recyclerView.layoutManager?.onSaveInstanceState())
        })

        // The button starts a new renewal, from the vehicle.
        binding.button.customClickListener {
            // Only vehicleTypeId is cleared; the basket ids and pricing remain in the shared view
            // model.
            parentViewModel.value.vehicleTypeId = null
            findNavController().navigate(R.id.action_open_lanleNiaVehicleFragment)
        }
        // Also runs once in the view model's init, so returning to this screen reloads the list.
        // The placeholder appears only while the list is empty.
        licensesViewModel.value.loadLicenses()
    }
}
