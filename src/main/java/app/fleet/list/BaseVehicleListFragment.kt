package app.fleet.list

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterChipsBinding
import com.google.android.material.chip.ChipGroup
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.vehiclelist.FleetListViewModel
import com.syleno.mantelematics.R

/**
 * A list of the fleet's vehicles or assets (fragment_vehicle_list: two chips over a list), sharing
 * the activity's FleetListViewModel. A tap on a unit returns it to the screen that started the list.
 */
abstract class BaseVehicleListFragment : BaseBindingFragment<ViewDataBinding>() {

    val fleetViewModel: FleetListViewModel by activityViewModels()

    override val layoutRes: Int
        get() = R.layout.fragment_vehicle_list

    override val viewModel: BaseViewModel
        get() = fleetViewModel

    lateinit var fleetListAdapter: VehicleListAdapter

    override fun onCreated(savedInstanceState: Bundle?) {
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        fleetListAdapter = VehicleListAdapter(VehicleClickHandler(this))
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = fleetListAdapter
    }

    /**
     * The chip of the other fleet type was checked: the list switches to those units.
     */
    open fun onFleetTypeChanged(group: ChipGroup, checkedIds: List<Int>) {
        val binding = binding as FilterChipsBinding
        val type = if (checkedIds.contains(binding.mFirstChip.id)) DataHelper.FleetType.ASSET else DataHelper.FleetType.VEHICLE
        showFleetType(type)
    }

    /** Shows the current (filtered, sorted) units of [type]. */
    open fun showFleetType(type: DataHelper.FleetType) {
        val units: List<FleetUnit> = if (type == DataHelper.FleetType.ASSET) fleetViewModel.assetItems else fleetViewModel.vehicleItems
        fleetListAdapter.setList(units)
    }
}
