/*
 * Loads contact details through the view model's repository, optionally wrapping the suspended
 * call in a progress dialog, and posts any non-null result to the status the fragment observes.
 */
package app.contacts

import com.syleno.enduser.ui.base.BaseViewModel

class ContactDetailsFetcher(
    private val showProgress: Boolean,
    private val activity: BaseViewModel,
    private val model: com.syleno.enduser.ui.screens.features.contactus.ContactUsEmailViewModel
) {

    suspend fun fetchContactDetails() {

        if (showProgress) {
            activity.showProgressDialog()
        }

        val response = model.repository.fetchContactDetails()
        if (showProgress) {
            activity.hideProgressDialog()
        }
        response?.let {
            model.status.postValue(response)
        }

    }
}
