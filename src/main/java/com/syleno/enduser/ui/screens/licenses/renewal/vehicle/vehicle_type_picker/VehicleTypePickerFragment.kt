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

import com.syleno.mantelematics.R

import javax.inject.Inject

/**
 * Lets the user pick a vehicle type and returns it to the screen that opened this picker, then
 * closes.
 */
class VehicleTypePickerFragment : VehicleTypePickerBaseFragment<VehicleTypePickerBinding>() {

    private val args: VehicleTypePickerFragmentArgs by navArgs()

    private val viewModelLazy by lazy { viewModels<VehicleTypePickerViewModel>() }

    override val viewModel: VehicleTypePickerViewModel get() = viewModelLazy.value

    @Inject lateinit var vehicleTypeListAdapter: VehicleTypeAdapter

    override val layoutRes = R.layout.fragment_vehicle_type_picker

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.lifecycleOwner   = viewLifecycleOwner
        binding.fragment         = this
        binding.viewModel        = viewModel
        binding.vehicleTypeList.apply {
            adapter             = vehicleTypeListAdapter
            // Item change animations are turned off, so toggling the selected flag redraws rows
            // without a flash.
            layoutManager       = LinearLayoutManager(context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // If there is no previous back stack entry, the choice is dropped but the picker still
        // closes.
        vehicleTypeListAdapter.itemClickHandler = { item ->
            // hand the chosen type back to the previous screen
            findNavController().previousBackStackEntry?.savedStateHandle
                ?.set(VehicleTypePickerViewModel.KEY_SELECTED_VEHICLE_TYPE, item.vehicleType)
            findNavController().popBackStack()
        }
        // Header binding reruns the selection pass, which also starts the first load while the
        // list is empty.
        vehicleTypeListAdapter.headerProvider  = { viewModel.updateSelection() }
        binding.searchLayout.setEndIconOnClickListener {
            binding.searchView.setText("")
        }
        viewModel.vehicleTypes.observe(viewLifecycleOwner) { items ->
            vehicleTypeListAdapter.submitList(items)
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(viewLifecycleOwner) { findNavController().popBackStack() }
        }
    }
}
