/*
 * Loads company contact details once, as soon as the view model is constructed, and exposes them
 * through contactDetails. The constructor builds a ContactUsRepository from the injected
 * application, preferences and API, then starts the request right away, before any observer
 * attaches. Results go to onContactDetailsSuccess, which defers to handleDetails, and failures go
 * to onContactDetailsError. The subscription is kept in the dispose bag, which onCleared disposes.
 */
package com.syleno.enduser.ui.screens.contactemail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.ContactApi
import com.syleno.enduser.network.apimodel.ContactCompanyDetailsModel
import com.syleno.enduser.ui.base.BaseViewModel
import preferences.PreferencesManager
import repository.ContactUsRepository

class ContactUsEmailViewModel(
    application: Application,
    preferencesManager: PreferencesManager,
    api: ContactApi
) : BaseViewModel() {

    var pageIndex = 1
    private var contactUsRepository: ContactUsRepository

    val contactDetails: MutableLiveData<ContactCompanyDetailsModel> = MutableLiveData<ContactCompanyDetailsModel>()

    init {
        // The repository must be assigned before loadContactDetails runs, because that call uses
        // it straight away.
        this.contactUsRepository =
            ContactUsRepository(application, preferencesManager, api)
        loadContactDetails()
    }

    private fun loadContactDetails() {
        showProgressDialog()
        contactUsRepository.fetchContactDetails()
            .o(io.reactivex.schedulers.Schedulers.io())
            .s(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .g { showProgressDialog() }
            .e { hideProgressDialog() }
            .q(
                { this.onContactDetailsSuccess(it) },
                { e1: Throwable -> onContactDetailsError(e1) }
            )
            .also { addToDisposeBag(it) }
    }

    private fun onContactDetailsError(e1: Throwable) {
        hideProgressDialog()
        sendErrorMessage(e1)
    }

    private fun handleDetails(contactDetailsModel: ContactCompanyDetailsModel) {
        // An errorCode of 1 counts as success; any other code surfaces the server's error text,
        // and nothing is shown when that text is null.
        if (contactDetailsModel.errorCode == 1) {
            contactDetails.l(contactDetailsModel)
        } else {
            contactDetailsModel.error?.let { setErrorMessage(it) }
        }
    }

    private fun onContactDetailsSuccess(contactDetailsModel: ContactCompanyDetailsModel) {
        handleDetails(contactDetailsModel)
    }

    override fun onCleared() {
        super.onCleared()
        disposeBag.dispose()
    }
}
