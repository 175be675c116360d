package app.fleet.list

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MotionRecyclerBinding
import com.syleno.enduser.data.fleet.FleetGroup
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.vehiclelist.FleetListViewModel
import com.syleno.enduser.ui.screens.vehiclelist.VehicleGroupResultActivity
import com.syleno.mantelematics.R

/**
 * The groups tab of the vehicle list: the fleet's groups matching the search; a tap opens the
 * group's vehicles (VehicleGroupResultActivity), whose choice comes back through the vehicle list.
 */
class VehicleGroupFragment : BaseBindingFragment<ViewDataBinding>() {

    val fleetViewModel: FleetListViewModel by activityViewModels()

    override val layoutRes: Int
        get() = R.layout.fragment_vehicle_group

    override val viewModel: BaseViewModel
        get() = fleetViewModel

    private val openGroup: (Any?, Any?, Any?, Any?) -> Any? = { _, _, item, _ ->
        val group = item as FleetGroup
        val intent = Intent(requireContext(), VehicleGroupResultActivity::class.java)
            .putExtra("groupVehicleId", group.groupId ?: 0)
            .putExtra("groupName", group.name)
        groupResult.launch(intent)
    }

    /** A vehicle chosen in the group's list is passed on to the screen that started the list. */
    private val groupResult = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            activity?.setResult(result.resultCode, result.data)
            activity?.finish()
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        val binding = binding as MotionRecyclerBinding
        val adapter = VehicleGroupAdapter(openGroup)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        fleetViewModel.uiState.observe(viewLifecycleOwner) { state -> if (state is RefreshList) adapter.setList(state.groups) }
    }
}
