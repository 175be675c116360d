package velderex

import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment

/** What a tap on a picker row does: choose that vehicle. */
enum class VehicleClickAction { SELECT }

/** A vehicle row was tapped: it becomes the chosen vehicle. */
fun VeldeRexFragment.vehicleClickListener(position: Int, item: VehicleVM, action: VehicleClickAction) {
    viewModel.selectVehicle(item)
}

/** The state card's button (retry / reload): the vehicles are loaded again. */
fun VeldeRexFragment.genericStateClickListener(position: Int, item: GenericStateCard, action: GenericCardStateClickAction) {
    viewModel.updateVehicles(null)
}
