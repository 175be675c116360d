package com.syleno.enduser.ui.screens.unavailable_service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.data.service.UnavailableService
import com.syleno.enduser.ui.base.BaseViewModel
import app.data.ServiceAvailabilityRepository
import androidx.lifecycle.viewModelScope
import app.country.select.ErrorHandlerElement
import app.unavailableservice.callbacks.ContactRepCoroutine
import app.unavailableservice.callbacks.ContactUsCoroutine
import kotlinx.coroutines.launch

class UnavailableServicesViewModel(private val unavailableServicesRepository: ServiceAvailabilityRepository) : BaseViewModel() {

    val serviceLiveData = MutableLiveData<UnavailableService>()

    /*
     * The names the contact calls (app.unavailableservice.callbacks) and the binding use.
     */
    val serviceRepository: ServiceAvailabilityRepository
        get() = unavailableServicesRepository
    val selectedService: MutableLiveData<UnavailableService>
        get() = serviceLiveData

    /** True once a call-back request has been sent. */
    val contactSent = MutableLiveData<Boolean>()

    /** The contact text the server gives for this service. */
    val contactResult = MutableLiveData<String?>()
    val service: LiveData<UnavailableService> = serviceLiveData

    /**
     * Message and title are typed Any, so they may hold whatever value the binding layout accepts.
     */
    val messageLiveData = MutableLiveData<Any>()
    val message: LiveData<Any> = messageLiveData

    val titleLiveData = MutableLiveData<Any>()
    val title: LiveData<Any> = titleLiveData

    /** Asks a representative to call back about [subject] (contact_syleno_rep). */
    fun contactRep(subject: String): kotlinx.coroutines.Job =
        viewModelScope.launch(ErrorHandlerElement(true, this, true, 20)) {
            ContactRepCoroutine(true, this@UnavailableServicesViewModel, null, this@UnavailableServicesViewModel, subject).invoke(this)
        }

    /** Loads the contact text for this service (contact_us_missing_screens). */
    fun contactUs(): kotlinx.coroutines.Job =
        viewModelScope.launch(ErrorHandlerElement(true, this, true, 21)) {
            ContactUsCoroutine(true, this@UnavailableServicesViewModel, null, this@UnavailableServicesViewModel).invoke(this)
        }

}
