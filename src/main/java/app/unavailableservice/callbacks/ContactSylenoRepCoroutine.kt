/*
 * Sends a contact-a-representative request with the given subject for the selected service. When
 * showProgress is set, a progress dialog is shown before the request and hidden after it, and then
 * true is posted to contactSent.
 */
package app.unavailableservice.callbacks

import app.data.ContactSylenoSender
import app.data.ServiceAvailabilityRepositoryImpl
import app.network.call.safeApiCall
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.unavailable_service.UnavailableServicesViewModel
import kotlinx.coroutines.Dispatchers

class ContactRepCoroutine(val showProgress: Boolean, val baseFragment : BaseViewModel, val completion: Continuation<*>?, val viewModel : UnavailableServicesViewModel, val subject : String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (showProgress) baseFragment.showProgressDialog()

        // The cast throws if serviceRepository is some other implementation.
        val repository = viewModel.serviceRepository as ServiceAvailabilityRepositoryImpl
        // With no selected service the tracking name is empty, and the call's result is discarded.
        safeApiCall(Dispatchers.IO, repository.context, viewModel.selectedService.value?.trackingEventName ?: "", "contact_syleno_rep", ContactSylenoSender(repository, subject))
                    if (showProgress) baseFragment.hideProgressDialog()

        // True is posted once the call returns, whatever it returned.
        viewModel.contactSent.postValue(true)
    }

}
