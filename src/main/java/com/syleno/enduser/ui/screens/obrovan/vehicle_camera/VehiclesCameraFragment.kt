/*
 * Shows the sectioned list of camera vehicles from VehiclesCameraViewModel and opens the camera
 * list for an active vehicle when one is tapped. On creation the binding gets its lifecycle owner
 * and view model, each filteredVehicles emission is handed to the injected adapter, and the
 * adapter is attached to the RecyclerView. The refresh menu action reloads vehicles through the
 * view model. Navigation goes through the activity's navActiveVideo nav host and passes the
 * vehicle serialized to JSON.
 */
package com.syleno.enduser.ui.screens.obrovan.vehicle_camera

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syleno.enduser.data.obrovan.VehicleObroVanItem
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.obrovan.ObroVanActivity
import com.syleno.mantelematics.R
import javax.inject.Inject
import l3.FragmentVehiclesCameraBinding
import com.syleno.enduser.extension.observe
import q5.BaseFragment
import q5.VehicleListItem
import q5.VehiclesCameraSectionAdapter

class VehiclesCameraFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so a fresh instance, and with it a new load, comes with each new
     * fragment.
     */
    private val vehiclesViewModel: VehiclesCameraViewModel by viewModels()

    @Inject
    lateinit var vehiclesCameraSectionAdapter: VehiclesCameraSectionAdapter

    override fun getLayoutRes() = R.layout.fragment_vehicles_camera

    override fun getViewModel(): BaseViewModel {
        return vehiclesViewModel
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        bindViewModel()
        observeVehicles()
        setupRecyclerView()
        // Without this call the fragment's onCreateOptionsMenu is never invoked and the refresh
        // action does not appear.
        setHasOptionsMenu(true)
        (requireActivity() as ObroVanActivity).changeToolbarTitle(getString(R.string.live_vision))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's inflater instead of the one passed in.
        requireActivity().menuInflater.inflate(R.menu.menu_livevison, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_refresh) {
            vehiclesViewModel.loadVehicles()
        }
        // Every item is reported as handled, including items other than refresh.
        return true
    }

    /**
     * The item animator cast assumes a SimpleItemAnimator, and turning off change animations lets
     * updated rows redraw without a cross-fade.
     */
    private fun setupRecyclerView() {
        (binding as FragmentVehiclesCameraBinding).recyclerView.adapter = vehiclesCameraSectionAdapter
        ((binding as FragmentVehiclesCameraBinding).recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        vehiclesCameraSectionAdapter.setOnItemClickListener {
            openCameraList(it)
        }
    }

    private fun bindViewModel() {
        (binding as FragmentVehiclesCameraBinding).setLifecycleOwner(this)
        (binding as FragmentVehiclesCameraBinding).setViewModel(vehiclesViewModel)
    }

    private fun observeVehicles() {
        observe(vehiclesViewModel.filteredVehicles) {
            vehicleFilterList(it)
        }
    }

    /**
     * If the navActiveVideo fragment is not found, the safe-call chain skips navigation silently.
     */
    private fun openCameraList(vehicle: VehicleObroVanItem) {
        val status = vehicle.vehicleInfo.status
        // Only the exact status "active" navigates, so inactive rows ignore taps.
        if (status != "active") return
        (requireActivity().supportFragmentManager.findFragmentById(R.id.navActiveVideo))?.findNavController()?.navigate(
            R.id.action_open_cameraListFragment,
            bundleOf("extra_camera" to gson.toJson(vehicle))
        )
    }

    /**
     * The list includes section header items as well as vehicles.
     */
    private fun vehicleFilterList(vehicleList: List<VehicleListItem>) {
        vehiclesCameraSectionAdapter.setItems(vehicleList)

    }
}
