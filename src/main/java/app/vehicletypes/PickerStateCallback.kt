package app.vehicletypes

import androidx.datastore.preferences.protobuf.h_2
import app.common.ComposeUtils
import app.databinding.VehicleTypePickerBinding
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerFragment

class PickerStateCallback(
    private val fragment: VehicleTypePickerFragment,
    private val arity: Int,
) : Function1<Any?, Unit> {

    /**
     * arity 0 ignores p1 and calls p on the fragment's nav controller. Other arities treat p1 as
     * the list to display.
     */
    override fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                ComposeUtils.findNavController(fragment).p()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<VehicleTypeVM>
                // When h_2.q holds for the list, search is enabled only if it already has text.
                // Otherwise it is always enabled.
                if (h_2.q(list as List<Any>)) {
                    val text = (fragment.binding as VehicleTypePickerBinding).searchInput.text
                    if (text != null && text.isNotEmpty()) {
                        (fragment.binding as VehicleTypePickerBinding).searchInput.setEnabled(true)
                    }
                } else {
                    (fragment.binding as VehicleTypePickerBinding).searchInput.setEnabled(true)
                }
                // The adapter receives the list in every case, whatever happens to the search
                // input.
                fragment.vehicleTypeListAdapter.setList(list)
            }
        }
    }
}
