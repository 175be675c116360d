/*
 * Handles list clicks on the carbon-footprint screen, with the mode fixed at construction saying
 * which list the click came from. Mode 0 treats the item as a VehicleVM picked from a simple list.
 * Any other mode treats it as a state card whose first two actions reload the vehicle list. Item
 * and action are cast without checks, so a caller must pass the types its mode expects.
 */
package app.carbonfootprint

import app.ui.navigation.hideKeyboard
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintFragment
import app.pickers.simplelist.SimpleListClickAction
import velderex.VehicleVM

class VehicleClickReference(
    private val receiver: MyCarbonFootprintFragment,
    private val mode: Int,
) : (Int, Any, Any) -> Unit {

    override fun invoke(position: Int, item: Any, action: Any) {
        when (mode) {
            0 -> {
                item as VehicleVM
                action as SimpleListClickAction
                with(receiver) {
                    vehicleViewModel.run {
                        // Vehicles without ESG data are ignored. For any other vehicle, the choice
                        // is selected and confirmed in one step, and then the keyboard is hidden.
                        if (item.vehicle.hasEsg) {
                            selectVehicle(item)
                            confirmedVehicle.value = selectedVehicle.value
                            activity?.run { hideKeyboard(binding.searchVehicle) }
                        }
                    }
                }
            }

            else -> {
                item as GenericStateCard
                action as GenericCardStateClickAction
                with(receiver) {
                    // The reload is keyed on the first two declared constants of the action enum
                    // by ordinal, so reordering that enum changes which actions trigger it.
                    if (action.ordinal == 0 || action.ordinal == 1) {
                        vehicleViewModel.loadVehicles(null)
                    }
                }
            }
        }
    }
}
