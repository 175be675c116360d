/*
 * Hands each emitted list of service type rows to setList on the picker fragment's
 * serviceTypeListAdapter.
 */
package app.ui.servicetype

import com.syleno.enduser.ui.screens.product_services.book_a_service.service_type_picker.ServiceTypePickerFragment

internal class ServiceTypeCallback(
    private val fragment: ServiceTypePickerFragment
) : Function1<List<ServiceTypeItem>, Unit> {
    override fun invoke(items: List<ServiceTypeItem>) {
        fragment.serviceTypeListAdapter.setList(items)
    }
}
