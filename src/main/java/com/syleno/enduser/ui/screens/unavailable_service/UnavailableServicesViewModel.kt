package com.syleno.enduser.ui.screens.unavailable_service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.data.service.UnavailableService
import com.syleno.enduser.ui.base.BaseViewModel
import app.data.ServiceAvailabilityRepository

class UnavailableServicesViewModel(private val unavailableServicesRepository: ServiceAvailabilityRepository) : BaseViewModel() {

    val serviceLiveData = MutableLiveData<UnavailableService>()
    val service: LiveData<UnavailableService> = serviceLiveData

    /**
     * Message and title are typed Any, so they may hold whatever value the binding layout accepts.
     */
    val messageLiveData = MutableLiveData<Any>()
    val message: LiveData<Any> = messageLiveData

    val titleLiveData = MutableLiveData<Any>()
    val title: LiveData<Any> = titleLiveData

}
