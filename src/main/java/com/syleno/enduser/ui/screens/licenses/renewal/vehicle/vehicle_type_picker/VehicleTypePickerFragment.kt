/*
 * Shows the license-renewal vehicle types as a searchable list whose view model is scoped to the
 * renewal navigation graph, so the vehicle form sees the same instance. Tapping a row runs the
 * action handler, stores the row's vehicle type in the previous back-stack entry under the view
 * model's key, and pops this screen. Each list the view model publishes goes to a state callback.
 * The closing updateSelection call either marks the saved type or, with no rows yet, shows a
 * loading row and starts the lazy load.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker

import android.os.Bundle

import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import app.databinding.VehicleTypePickerBinding
import app.vehicletypes.VehicleTypeAdapter
import app.vehicletypes.VehicleTypePickerBaseFragment
import app.vehicletypes.VehicleTypePickerFragmentArgs
import app.vehicletypes.VehicleTypeActionHandler
import app.vehicletypes.PickerStateCallback
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import com.syleno.mantelematics.R

import javax.inject.Inject

class VehicleTypePickerFragment : VehicleTypePickerBaseFragment<VehicleTypePickerBinding>() {

    private val args: VehicleTypePickerFragmentArgs by navArgs()

    // Shared with the vehicle form, which reads the picked type from it.
    private val viewModelLazy by lazy { hiltNavGraphViewModels<VehicleTypePickerViewModel>(R.id.nav_graph_license_renewal_vehicle) }

    /**
     * Resolved on first use, so the renewal graph must already be on the back stack when any
     * view-model access runs.
     */
    override val viewModel: VehicleTypePickerViewModel get() = viewModelLazy.value

    @Inject lateinit var vehicleTypeListAdapter: VehicleTypeAdapter

    override val layoutRes = R.layout.fragment_vehicle_type_picker

    override fun onCreated(savedInstanceState: Bundle?) {
        // Ties layout LiveData bindings to the view's lifecycle, so they stop when the view is
        // destroyed.
        binding.lifecycleOwner   = viewLifecycleOwner
        binding.mFragment        = this
        binding.setViewModel(viewModel)
        // Change animations are turned off so that a row redrawn as selected or unselected does
        // not crossfade.
        binding.rvVehicleTypes.apply {
            adapter             = vehicleTypeListAdapter
            layoutManager       = LinearLayoutManager(context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        vehicleTypeListAdapter.itemClickHandler = { position, item, action ->
            // mark the chosen type (the vehicle form reads it from the shared view model), then
            // hand it back to the previous screen and close
            VehicleTypeActionHandler(1, this).invoke(position, item, action)
            findNavController().previousBackStackEntry?.savedStateHandle
                ?.set(VehicleTypePickerViewModel.KEY_SELECTED_VEHICLE_TYPE, item.vehicleType)
            findNavController().popBackStack()
        }
        // The state card's buttons rerun the selection pass, which also starts the first load
        // while the list is empty.
        vehicleTypeListAdapter.headerProvider  = VehicleTypeActionHandler(2, this)
        binding.etSearchTextInputLayout.setEndIconOnClickListener {
            binding.etSearchEditText.setText("")
        }
        // Observing with the view's owner drops this observer with the view, so returning to the
        // screen does not add a duplicate.
        viewModel.vehicleTypes.observe(viewLifecycleOwner) { items ->
            PickerStateCallback(this, 1).invoke(items)
        }
        viewModel.updateSelection()
        // Bound to the view's lifecycle, the callback is removed with the view and overrides
        // default back handling only while it exists.
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(viewLifecycleOwner) { PickerStateCallback(this@VehicleTypePickerFragment, 0).invoke(null) }
        }
    }
}
