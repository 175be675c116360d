/*
 * A callback whose role is picked by arity. With arity 0 it pops the vehicle type picker off the
 * navigation back stack. With any other arity it takes the argument as the vehicle type list, may
 * enable the search field and hands the list to the picker's adapter.
 */
package app.vehicletypes

import androidx.navigation.fragment.NavHostFragment
import app.databinding.VehicleTypePickerBinding
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerFragment

class PickerStateCallback(
    private val fragment: VehicleTypePickerFragment,
    private val arity: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                NavHostFragment.findNavController(fragment).popBackStack()
            }

            else -> {
                // The argument must be a list of VehicleTypeVM, and a wrong type fails at the
                // first list operation.
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<VehicleTypeVM>
                // When the list is empty, search is enabled only if it already has text.
                // Otherwise it is always enabled.
                if ((list as List<Any>).isEmpty()) {
                    val text = (fragment.binding as VehicleTypePickerBinding).etSearchEditText.text
                    if (text != null && text.isNotEmpty()) {
                        (fragment.binding as VehicleTypePickerBinding).etSearchEditText.setEnabled(true)
                    }
                } else {
                    (fragment.binding as VehicleTypePickerBinding).etSearchEditText.setEnabled(true)
                }
                // The list is passed on even when it is empty, so the adapter shows no rows; the
                // search field is only ever enabled here, never disabled.
                fragment.vehicleTypeListAdapter.setList(list)
            }
        }
    }
}
