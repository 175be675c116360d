/*
 * Lets the user pick a fleet vehicle for the logbook and hands it back to the previous screen. The
 * fragment binds the view model and itself to the layout, then observes two streams: the vehicle
 * list, which fills the injected adapter and wires item clicks to selection, and the debounced
 * filter text, which replaces the adapter content with search results. Returning a vehicle writes
 * it as JSON into the previous back stack entry's saved state and pops back. Back presses are
 * routed to the download nav host's controller.
 */
package com.syleno.enduser.ui.screens.trips.logbook.selectvehicle

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syleno.enduser.network.apimodel.FleetVehicleModel.FleetList
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import databinding.FragmentSelectVehicleBinding
import javax.inject.Inject
import util.observe
import vehicle.BaseLogBookFragment
import vehicle.SelectVehicleListener
import vehicle.VehicleAdapter

class SelectVehicleFragment : BaseLogBookFragment<FragmentSelectVehicleBinding >(), SelectVehicleListener {
    override val layoutRes: Int
        get() = R.layout.fragment_select_vehicle

    private val viewModelDelegate by viewModels<SelectVehicleViewModel>()
    @Inject
    lateinit var vehicleAdapter: VehicleAdapter

    override val viewModel: BaseViewModel get() = getVehicleViewModel()

    private fun getVehicleViewModel() = viewModelDelegate

    override fun onCreated(savedInstanceState: Bundle?) {
        initObserver()
        initView()
        setupBackHandler()
    }

    private fun initObserver() {
        binding.setLifecycleOwner(this)
        binding.setViewModel(getVehicleViewModel())
        binding.setHandler(this)
        // handleFleetList runs for each list value; the first value is the list the view model
        // loaded at construction.
        observe(getVehicleViewModel().getVehicleList(), ::handleFleetList)

        // filterText only changes after text pushed into the view model's searchSubject passes its
        // debounce.
        observe(getVehicleViewModel().filterText, ::filterList)
    }

    private fun initView() {
        binding.recyclerVehicles.adapter = vehicleAdapter
    }

    /**
     * A null list is ignored, so the adapter keeps its previous content.
     */
    private fun handleFleetList(list: ArrayList<FleetList>?) {
        if (list != null) {
            // A single vehicle is selected right away
            if (list.size == 1) {
                // When the list holds exactly one vehicle, that vehicle becomes the selection
                // without a click. The list is still shown.
                selectVehicle(list.first())
            }
            vehicleAdapter.setCollection(list)
            // The click listener is set again on every list emission and stores the tapped vehicle
            // in the view model.
            vehicleAdapter.setClickListener { getVehicleViewModel().selectVehicle(it) }
        }
    }

    override fun clearSearch() {
        binding.editSearch.setText("")
    }

    private fun setupBackHandler() {
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // It pops the download nav host's back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().supportFragmentManager
                .findFragmentById(R.id.navDownloadLogBook)
                ?.findNavController()
                ?.popBackStack()
        }
    }


    override fun returnSelectedVehicle() {
        // Stored under "extra_log_book". If nothing was selected, Gson serialises the null value
        // as "null". If there is no previous entry, nothing is stored but the pop still happens.
        findNavController().previousBackStackEntry?.savedStateHandle
            ?.set("extra_log_book", gson.toJson(getVehicleViewModel().getSelectedVehicle().value))
        findNavController().popBackStack()
    }

    fun selectVehicle(result: FleetList) {
        getVehicleViewModel().selectVehicle(result)
    }

    fun filterList(filter: String?) {
        // A null filter is treated as empty, which makes searchVehicles reload the full list.
        vehicleAdapter.setCollection(getVehicleViewModel().searchVehicles(filter ?: ""))
        // "" sets false and "ab" sets true. A null filter stores null rather than false.
        getVehicleViewModel().getFilterActive().value = filter?.isNotEmpty()
    }
}
