/*
 * Sends a contact-us request about missing screens for the selected service. When showProgress is
 * set, a progress dialog is shown before the request and hidden after it, and then the response's
 * contact value is posted to contactResult.
 */
package app.unavailableservice.callbacks

import app.data.ContactUsScreensSender
import app.data.ServiceAvailabilityRepositoryImpl
import app.network.call.safeApiCall
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.unavailable_service.UnavailableServicesViewModel
import kotlinx.coroutines.Dispatchers

class ContactUsCoroutine(val showProgress: Boolean, val baseFragment : BaseViewModel, val completion: Continuation<*>?, val viewModel : UnavailableServicesViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (showProgress) baseFragment.showProgressDialog()

        val repository = viewModel.serviceRepository as ServiceAvailabilityRepositoryImpl
        // safeApiCall runs the sender on Dispatchers.IO, tagged with the selected service's
        // tracking name or an empty one.
        val res = safeApiCall(Dispatchers.IO, repository.context, viewModel.selectedService.value?.trackingEventName ?: "", "contact_us_missing_screens", ContactUsScreensSender(repository))
        if (showProgress) baseFragment.hideProgressDialog()

        // A null result posts null.
        viewModel.contactResult.postValue(res?.contact)
    }

}
