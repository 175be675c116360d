package app.model

import androidx.navigation.fragment.NavHostFragment
import com.syleno.enduser.ui.screens.product_services.book_a_service.service_centers_picker.ServiceCenterPickerFragment

// kind 0: back press navigates up, otherwise: a new list for the service center adapter
class ServiceCenterListCallback(
    private val fragment: ServiceCenterPickerFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }

            else -> {
                // Value must be a non-null List; element types are not checked by this cast.
                fragment.serviceCenterListAdapter.setList(value as List<Any?>)
            }
        }
    }
}
