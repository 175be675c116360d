/*
 * Holds the state of the contact-by-email screen and starts fetching contact details in a
 * coroutine as soon as the view model is built. The repository is private but readable through
 * repository. status carries company contact details, and currentBranch is only a second name for
 * state.
 */
package com.syleno.enduser.ui.screens.features.contactus

import androidx.lifecycle.MutableLiveData
import app.contacts.ContactDetailsFetcher
import coroutines.CoroutineMode
import app.country.select.ErrorHandlerElement
import app.data.ContactRepository
import launcher.CoroutineLauncher
import scopes.ViewModelScopes
import com.syleno.enduser.network.apimodel.ContactCompanyDetailsModel
import com.syleno.enduser.ui.base.BaseViewModel

class ContactUsEmailViewModel(
        private val mContactUsEmailRepository: ContactRepository
) : BaseViewModel() {

    val status = MutableLiveData<ContactCompanyDetailsModel>()

    val repository: ContactRepository get() = mContactUsEmailRepository

    /**
     * Starts at 1. Reading or writing currentBranch reads or writes this same value.
     */
    var state: Int = 1

    /**
     * The branch shown, as an index into the contacts sorted by description (the same as state).
     */
    var currentBranch: Int
        get() = state
        set(value) {
            state = value
        }

    init {
        var scope = ViewModelScopes.createScope(this)
        // The fetcher gets this view model twice, and whatever fetchContactDetails returns is not
        // kept here.
        CoroutineLauncher.launch(scope, ErrorHandlerElement(true, this, true, 6), CoroutineMode.DEFAULT) { ContactDetailsFetcher(true, this@ContactUsEmailViewModel, this@ContactUsEmailViewModel).fetchContactDetails() }
    }
}
