/*
 * Collects a first name, last name and mobile number and hands them to the activity-scoped
 * ProtectorViewModel. A debounced send click checks that the first name is filled, writes the
 * three values into the ViewModel and then calls sendProtectorRequest. When protectorEvent emits,
 * the dialog is closed and a toast is shown.
 */
package app.protector

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.databinding.TextFieldsBinding
import app.util.clickWithDebounce
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.protector.ProtectorViewModel
import com.syleno.mantelematics.R

class ProtectorDetailsFragment : BaseBindingFragment<TextFieldsBinding>() {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Because this comes from activityViewModels(), every fragment of the same activity that uses
     * activityViewModels() shares this ViewModel instance.
     */
    private val protectorViewModel: ProtectorViewModel by activityViewModels()

    override val viewModel: BaseViewModel
        get() = protectorViewModel
    override val layoutRes: Int
        get() = R.layout.fragment_protector_details

    override fun onCreated(savedInstanceState: Bundle?) {
        protectorViewModel.protectorEvent.observe(viewLifecycleOwner, Observer {
            //When we receive the result we cancel this fragment
            findNavControllerOrFragment().cancelDialog()
            toast("Coming soon")
        })
        binding.send.clickWithDebounce {
            // An empty first name is named here, as the app's own subscribe form does, before the server refuses it.
            if (binding.fieldText(R.id.firstName).isEmpty()) {
                infoDialogs.showInfoDialog(getString(R.string.Please_enter_first_name))
                return@clickWithDebounce
            }
            // All three values are written before the request is triggered.
            protectorViewModel.firstName.value = binding.fieldText(R.id.firstName)
            protectorViewModel.lastName.value = binding.fieldText(R.id.lastName)
            protectorViewModel.mobile.value = binding.fieldText(R.id.mobile)
            protectorViewModel.sendProtectorRequest()
        }
    }
}
