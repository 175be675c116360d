package app.fleet.list

import android.os.Bundle
import android.view.View
import app.common.ResourceStrings
import app.databinding.FilterChipsBinding
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.mantelematics.R

/**
 * The vehicle list tab: all vehicles (or assets) of the fleet, narrowed by the search box and
 * sorted as the toolbar spinner says.
 */
class VehicleListFragment : BaseVehicleListFragment() {

    var selectedFleetType: DataHelper.FleetType = DataHelper.FleetType.VEHICLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as FilterChipsBinding
        setupRecyclerView(binding.mRecyclerView)
        binding.mSecondChip.isChecked = true
        binding.mChipGroup.setOnCheckedStateChangeListener(::onFleetTypeChanged)
        fleetViewModel.uiState.observe(viewLifecycleOwner) { state ->
            // A sort (SortList) carries the same two lists as a refresh (RefreshList).
            val vehicles = if (state is SortList) state.vehicles else (state as RefreshList).vehicles
            val assets = if (state is SortList) state.assets else (state as RefreshList).assets
            binding.mSecondChip.text = ResourceStrings.fromResource(R.string.home_vehicles_size, null)
                .getString(resources, vehicles?.size ?: 0)
            binding.mFirstChip.text = ResourceStrings.fromResource(R.string.home_assets_size, null)
                .getString(resources, assets?.size ?: 0)
            showFleetType(selectedFleetType)
        }
    }

    override fun showFleetType(type: DataHelper.FleetType) {
        selectedFleetType = type
        super.showFleetType(type)
    }
}
