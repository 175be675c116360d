/*
 * Shows a bottom sheet with three checkboxes. Each checkbox gets its own ToggleCheckListener that
 * holds this fragment and the box's index, 0 to 2, so one listener type serves all three.
 */
package app.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.CheckboxesBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.databinding.DataBindingUtil
import com.syleno.mantelematics.R

class DialogCheckListFragment : BottomSheetDialogFragment() {

    /**
     * This is assigned in onCreateView, and reading it earlier throws.
     */
    lateinit var binding: CheckboxesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_check_list, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.firstCheckBox.setOnCheckedChangeListener(ToggleCheckListener(this, 0))
        binding.secondCheckBox.setOnCheckedChangeListener(ToggleCheckListener(this, 1))
        binding.thirdCheckBox.setOnCheckedChangeListener(ToggleCheckListener(this, 2))
    }

    companion object {
        const val INDEX: Int = 0
    }
}
