/*
 * Serves as a one-argument callback for the picker fragment, with the tag fixed at construction
 * choosing the job. Tag 0 treats the value as a back-press callback and pops the navigation back
 * stack. Any other tag treats the value as the new item list, enables the search input as needed
 * and hands the list to the fragment's adapter.
 */
package velderex

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.databinding.VeldeRexBinding
import app.ui.screenactions.BaseListAdapter
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment

class VeldeRexCallback(private val src: VeldeRexFragment, private val tag: Int) : Function1<Any?, Unit>{
    override fun invoke(value: Any?) {
        when (tag) {
            0 -> onBackPressed(value as OnBackPressedCallback, src)
            else -> {
                // A null value is accepted and reaches setList unchanged, while a non-list value
                // throws at this cast.
                val items = (value as List<*>?)
                if (items.isNullOrEmpty()) {
                    // When items.isNullOrEmpty() holds, the input is enabled only if it already contains
                    // text. Otherwise it is always enabled. Nothing here disables it.
                    if ((src.binding as VeldeRexBinding).searchInput.text.isNullOrEmpty().not()) {
                        (src.binding as VeldeRexBinding).searchInput.isEnabled = true
                    }
                } else {
                    (src.binding as VeldeRexBinding).searchInput.isEnabled = true
                }
                updateAdapter(items, src.vehicleListAdapter)
            }
        }
    }

}

private val onBackPressed = { _: OnBackPressedCallback, src: VeldeRexFragment ->
    src.findNavController().popBackStack()
}

private val updateAdapter = { items: List<*>?, adapter: BaseListAdapter ->
    adapter.setList(items)
}
