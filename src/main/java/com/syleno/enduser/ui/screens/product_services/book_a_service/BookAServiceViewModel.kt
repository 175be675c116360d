package com.syleno.enduser.ui.screens.product_services.book_a_service

import android.app.Application
import android.location.Location

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.bookservice.tasks.BookAServiceVM
import app.bookservice.tasks.copy
import com.syleno.enduser.network.apimodel.oem.ServiceTypeRes
import com.syleno.enduser.data.country.Country

import com.syleno.enduser.ui.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import flows.collectIn

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import app.data.BookTestDriveRepository
import app.data.CountryRepository

import errors.ErrorStatus
import errors.Status

@HiltViewModel
class BookAServiceViewModel
@Inject constructor(
    @JvmField val application: Application,
    countryRepository: CountryRepository,
    val oemRepository: BookTestDriveRepository
) : BaseViewModel() {

    // The initial state is seeded with the repository's countries before any flow emits.
    private val _uiState = MutableLiveData(
        BookAServiceVM(null, null, null, null, null, null, null, null, countryRepository.countries().firstOrNull())
    )
    val uiState = _uiState

    private val _loading = MutableLiveData<Boolean>()
    val loading = _loading

    val uiStateMediator = MediatorLiveData<BookAServiceVM>()

    private val _error = MutableLiveData<Throwable>()
    val error = _error

    val countriesFlow = MutableSharedFlow<List<Country>>()
    val oemsFlow = MutableSharedFlow<List<String>>()

    val locationFlow = MutableSharedFlow<Location>(1)

    init {
        // The mediator mirrors every uiState value for observers that listen to it.
        uiStateMediator.addSource(uiState) { uiStateMediator.value = it }
        // Each flow replaces one field of the latest state. Collection stops when viewModelScope
        // is cancelled.
        countriesFlow.collectIn(viewModelScope) { countries ->
            _uiState.value = currentState?.copy(selectedCountry = countries.firstOrNull())
        }
        oemsFlow.collectIn(viewModelScope) { oems ->
            _uiState.value = currentState
        }
        locationFlow.collectIn(viewModelScope) { location ->
            this@BookAServiceViewModel.location.value = location
        }
    }

    private val _message = MutableLiveData<Any>()
    val message = _message

    val serviceCenters = arrayListOf<Any?>()

    private val _selectedCenter = MutableLiveData<ServiceTypeRes>()
    @JvmField val selectedCenter = _selectedCenter

    private val _navigation = MutableLiveData<Event<BookAServiceNavigation>>()
    val navigation = _navigation

    val currentState: BookAServiceVM?
        get() = _uiState.value

    /*
     * The names the booking tasks (app.bookservice.tasks) use for the same state.
     */
    val state: MutableLiveData<BookAServiceVM>
        get() = _uiState
    @JvmField val mutableUiState: MutableLiveData<BookAServiceVM> = _uiState

    fun currentState(): BookAServiceVM? = _uiState.value

    /** The user's last known location; the centres are looked up around it. */
    val location = MutableLiveData<Location?>()
    val locationUpdates: MutableLiveData<Location?>
        get() = location

    /** True once a booking has been stored. */
    val mutableError = MutableLiveData<Boolean>()

    /** The service types, for the type picker (a single null entry when there are none). */
    val mutableNavigation = MutableLiveData<List<Any?>>()

    /** The loaded service types (rows of the type picker). */
    val serviceTypes = arrayListOf<Any?>()

    /**
     * The service type picked in the type picker (confirmed into the booking by its button): the
     * same LiveData as [selectedCenter], which enables that button.
     */
    @JvmField val mutableSelectedCenter: MutableLiveData<ServiceTypeRes> = _selectedCenter

    /** The centres, for the centre picker (a single null entry when there are none). */
    val mutableMessage: MutableLiveData<Any>
        get() = _message

    fun getApplication(): Application = application

    private val countries: List<Country> = countryRepository.countries()

    /** The country of the phone number, as the country picker sets it. */
    val selectedCountry = MutableLiveData<Country?>()

    /** The country with this code (as the country picker returns it), if the list has it. */
    fun countryByCode(code: String): Country? = countries.firstOrNull { it.country_code == code }

    fun fetchServiceCenters(userLocation: Location?) {
        // The status is set synchronously, so observers get it before the fetched list.
        _message.value = listOf(ErrorStatus(Status.LOADING, null, 4))
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> _error.postValue(throwable) },
            CoroutineStart.DEFAULT
        ) {
            val centers = oemRepository.getServiceCenters(userLocation)
            // The list is replaced wholesale, then posted as the message so the picker refreshes.
            serviceCenters.clear()
            serviceCenters.addAll(centers)
            _message.postValue(serviceCenters)
        }
    }
}
