/*
 * Lists the user's vehicles, grouped by camera status, and opens the camera list for a tapped
 * vehicle. The view model's rows feed the adapter, and any change to the raw vehicle list forces a
 * full redraw. Tapping a vehicle with active cameras navigates with that vehicle serialized to
 * JSON under "extra_camera", which CameraListFragment parses back. A refresh menu item, present
 * only while the view is resumed, reloads the vehicles.
 */
package com.syleno.enduser.ui.screens.product_services.obrovan.vehicle_camera

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syleno.enduser.data.obrovan.VehicleObroVanItem
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.obrovan.ObroVanActivity
import com.syleno.mantelematics.R
import app.common.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.VehiclesCameraBinding
import javax.inject.Inject
import app.obrovan.VehicleObroVanAdapter
import app.obrovan.Hilt_VehiclesCameraFragment

@AndroidEntryPoint
class VehiclesCameraFragment : Hilt_VehiclesCameraFragment<VehiclesCameraBinding>(), MenuProvider {

    companion object{
        const val DEFAULT_FLAGS = 0
    }

    private val viewModelDelegate: VehiclesCameraViewModel by viewModels()

    override val layoutRes: Int
        get() = R.layout.fragment_vehicles_camera

    override val viewModel: BaseViewModel?
        get() = viewModelDelegate

    @Inject
    lateinit var vehiclesCameraSectionAdapter: VehicleObroVanAdapter

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        binding.viewModel = viewModelDelegate
        // The rows (headers and matching vehicles) go to the list adapter.
        EventObserver.observe(this, viewModelDelegate.items) { vehiclesCameraSectionAdapter.submitList(it) }
        // A new vehicle list redraws every row. The redraw is posted to the list, so it runs on a
        // later pass of the main loop rather than inside this observer call.
        EventObserver.observe(this, viewModelDelegate.vehicles) {
            binding.vehicleList.post { vehiclesCameraSectionAdapter.notifyDataSetChanged() }
        }

        // Change animations are turned off so that each full redraw does not cross-fade the rows
        // that changed.
        binding.vehicleList.adapter = vehiclesCameraSectionAdapter
        (binding.vehicleList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Only a vehicle with at least one active camera opens the camera list; any other vehicle
        // just shows a toast. The bundle key must match the one CameraListFragment reads.
        vehiclesCameraSectionAdapter.onClick = { obroVanService: VehicleObroVanItem ->
            if (obroVanService.vehicleInfo.active_cameras.isNotEmpty()) {
                findNavController().navigate(
                    R.id.cameraListFragment,
                    bundleOf("extra_camera" to gson.toJson(obroVanService))
                )
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_cameras_found), Toast.LENGTH_SHORT).show()
            }
        }

        val menuHost: MenuHost = requireActivity()
        // Bound to the view lifecycle at RESUMED, the menu shows only while the view is resumed
        // and is removed when the view is destroyed. The toolbar title is then reset to live
        // vision.
        menuHost.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        (requireActivity() as ObroVanActivity).changeToolbarTitle(getString(R.string.live_vision))
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.action_refresh) {
            // Refresh reloads from the repository; the last search text is kept and applied to the
            // new result.
            viewModelDelegate.loadVehicles()
        }
        // Every item is reported as handled, including items other than refresh.
        return true
    }

    override fun onMenuClosed(menu: Menu) {}

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_livevison, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
    }
}
