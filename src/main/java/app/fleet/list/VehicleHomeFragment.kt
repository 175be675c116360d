package app.fleet.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.common.ResourceStrings
import androidx.lifecycle.LiveData
import app.databinding.FilterChipsBinding
import app.ui.LayoutUtils
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetGroup
import com.syleno.mantelematics.R

/**
 * Vehicle list fragment.
 */
class VehicleHomeFragment : BaseVehicleListFragment(), MenuProvider {

    /**
     * Starts from the shared DataHelper value. onViewCreated switches it when the chosen type has
     * no units.
     */
    var selectedFleetType: DataHelper.FleetType = DataHelper.instance.currentFleetType.value

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Reload the fleet list
            R.id.action_refresh -> fleetViewModel.loadFleetListData(true)
        }
        // Returning true for every item marks it as handled, so later menu providers are not
        // asked.
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Set up menu
        menuInflater.inflate(R.menu.menu_vehicle_home, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tell the activity to handle taps on Options items
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Assumes the base fragment inflated a FilterChipsBinding. Any other binding fails here
        // with ClassCastException.
        val filterChipsBinding = binding as FilterChipsBinding
        setupRecyclerView(filterChipsBinding.mRecyclerView)

        // No cached model, or no group matching selectedGroupId, gives empty lists, and both chips
        // are hidden below.
        val fleetGroup = DataHelper.instance.getFleetListModel()?.groups
            ?.firstOrNull { it.groupId == fleetViewModel.groupVehicleId }
        val vehicleList = fleetGroup?.vehicles ?: emptyList()
        val assetList = fleetGroup?.assets ?: emptyList()

        // Check the chip of the selected fleet type
        when (selectedFleetType) {
            DataHelper.FleetType.VEHICLE -> filterChipsBinding.mSecondChip.setChecked(true)
            DataHelper.FleetType.ASSET -> filterChipsBinding.mFirstChip.setChecked(true)
            else -> {}
        }

        // With both lists empty and VEHICLE selected, this switches to ASSET and the asset block
        // switches back to VEHICLE. The list is empty either way.
        if (vehicleList.isEmpty()) {
            // Hide the vehicle chip
            LayoutUtils.fadeOutAndHide(filterChipsBinding.mSecondChip, null)

            // if this is the currently selected filter, then switch to the other type
            if (selectedFleetType == DataHelper.FleetType.VEHICLE) {
                filterChipsBinding.mFirstChip.setChecked(true)

                // Only set selectedFleetType here because we haven't set up the list items yet.
                selectedFleetType = DataHelper.FleetType.ASSET
            }
        } else {
            LayoutUtils.fadeInAndShow(filterChipsBinding.mSecondChip, null)

            // Set the size/count to vehicle chip
            filterChipsBinding.mSecondChip.setText(
                ResourceStrings.fromResource(R.string.home_vehicles_size, null)
                    .getString(resources, vehicleList.size)
            )
        }

        if (assetList.isEmpty()) {
            // Hide the asset chip
            LayoutUtils.fadeOutAndHide(filterChipsBinding.mFirstChip, null)

            // if this is the currently selected filter, then switch to the other type
            if (selectedFleetType == DataHelper.FleetType.ASSET) {
                filterChipsBinding.mSecondChip.setChecked(true)

                // Only set selectedFleetType here because we haven't set up the list items yet.
                selectedFleetType = DataHelper.FleetType.VEHICLE
            }
        } else {
            LayoutUtils.fadeInAndShow(filterChipsBinding.mFirstChip, null)

            // Set the size/count to asset chip
            filterChipsBinding.mFirstChip.setText(
                ResourceStrings.fromResource(R.string.home_assets_size, null)
                    .getString(resources, assetList.size)
            )
        }

        // The chip listener is registered only after this, so the setChecked calls above do not
        // reach onFleetTypeChanged. Any FleetType other than VEHICLE or ASSET shows an empty list.
        fleetListAdapter.setList(
            when (selectedFleetType) {
                DataHelper.FleetType.VEHICLE -> vehicleList
                DataHelper.FleetType.ASSET -> assetList
                else -> emptyList()
            }
        )

        // Listen for fleet type chip changes
        filterChipsBinding.mChipGroup.setOnCheckedStateChangeListener(::onFleetTypeChanged)

        // Group related events
        fleetViewModel.uiState.observe(viewLifecycleOwner) { event ->
            if (event is RefreshList) {
                // Refresh events without groups are ignored. The current selectedFleetType is kept
                // even if its list is now empty.
                event.groups?.let { updateListForType(selectedFleetType, it as List<FleetGroup>) }
            }
        }
    }

    /**
     * Updates the chips and the list from the given fleet groups.
     * @param fleetType  controls which type of list should be displayed
     * @param fleetGroups  - list of all groups available with information about vehicles and assets.
     */
    private fun updateListForType(fleetType: DataHelper.FleetType, fleetGroups: List<FleetGroup>) {
        // Same chip logic as onViewCreated, but the checked chip and selected type never change
        // here. A missing group hides both chips.
        val fleetGroup = fleetGroups.firstOrNull { it.groupId == fleetViewModel.groupVehicleId }
        val vehicleList = fleetGroup?.vehicles ?: emptyList()
        val assetList = fleetGroup?.assets ?: emptyList()

        val filterChipsBinding = binding as FilterChipsBinding
        if (vehicleList.isEmpty()) {
            // Hide the vehicle chip
            LayoutUtils.fadeOutAndHide(filterChipsBinding.mSecondChip, null)
        } else {
            LayoutUtils.fadeInAndShow(filterChipsBinding.mSecondChip, null)

            // Set the size/count to vehicle chip
            filterChipsBinding.mSecondChip.setText(
                ResourceStrings.fromResource(R.string.home_vehicles_size, null)
                    .getString(resources, vehicleList.size)
            )
        }

        if (assetList.isEmpty()) {
            // Hide the asset chip
            LayoutUtils.fadeOutAndHide(filterChipsBinding.mFirstChip, null)
        } else {
            LayoutUtils.fadeInAndShow(filterChipsBinding.mFirstChip, null)

            // Set the size/count to asset chip
            filterChipsBinding.mFirstChip.setText(
                ResourceStrings.fromResource(R.string.home_assets_size, null)
                    .getString(resources, assetList.size)
            )
        }

        // An empty list for fleetType stays selected and shows as an empty list.
        fleetListAdapter.setList(
            when (fleetType) {
                DataHelper.FleetType.VEHICLE -> vehicleList
                DataHelper.FleetType.ASSET -> assetList
                else -> emptyList()
            }
        )
    }

    companion object {
        private const val initialGroupIndex = 0
    }
}
