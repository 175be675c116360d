package app.fragments2

import app.databinding.ProvincePickerBinding
import androidx.navigation.fragment.NavHostFragment
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerFragment

/**
 * One-argument callback of a [ProvincePickerFragment]; [kind] 0 handles the back press,
 * any other value shows a new province list.
 */
class ProvinceFragmentCallback(
    private val fragment: ProvincePickerFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> NavHostFragment.findNavController(fragment).popBackStack()

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Any>
                val binding = fragment.binding as ProvincePickerBinding
                // The input is never disabled here. When the list is empty, it is enabled only if
                // the search text is non-empty; otherwise it is always enabled.
                if (list.isEmpty()) {
                    if (!binding.provinceSearchInput.text.isNullOrEmpty()) {
                        binding.provinceSearchInput.isEnabled = true
                    }
                } else {
                    binding.provinceSearchInput.isEnabled = true
                }
                // The adapter receives the list on both branches.
                fragment.provinceListAdapter.setList(list)
            }
        }
    }
}
