package app.cymevik

import androidx.databinding.ViewDataBinding
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.screens.product_services.book_test_drive.dealership_model_picker.CymeVikPickerFragment

/**
 * Injection base of the test-drive model picker: besides the common members, each picker gets its
 * own model list adapter.
 */
abstract class HiltInjectedFragment<V : ViewDataBinding> : BaseBindingFragment<V>() {
    override fun inject() {
        super.inject()
        (this as CymeVikPickerFragment).cymeVikListAdapter = CymeVikAdapter()
    }
}
