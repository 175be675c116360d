package com.syleno.enduser.ui.screens.product_services.book_test_drive

import android.app.Application
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cymevik.CymeVikVm
import app.data.BookTestDriveRepository
import app.data.CountryRepository
import app.preferences.AuthPreferences
import app.testdrive.BookTestDriveExceptionHandler
import app.testdrive.BookTestDriveVm
import app.testdrive.copy
import app.testdrive.loadDealershipVehicles
import app.testdrive.submitBooking
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.apimodel.oem.DealerShipRes
import com.syleno.enduser.network.apimodel.oem.DealershipVehicleRes
import flows.FlowUtils
import com.syleno.enduser.ui.base.BaseViewModel
import errors.ErrorStatus
import errors.Status
import java.time.LocalDate
import kotlinx.coroutines.launch

/**
 * State of the book-a-test-drive form: the dealership (picked around the user's location), the
 * model it offers, date, time, name, e-mail and phone number, and the booking result.
 */
class BookTestDriveViewModel(
    @JvmField val application: Application,
    countryRepository: CountryRepository,
    val oemRepository: BookTestDriveRepository,
    preferencesManager: AuthPreferences,
) : BaseViewModel() {

    private val countries: List<Country> = countryRepository.countries()

    /** The country of the phone number; starts as the signed-in account's country. */
    val formStateMediator = MediatorLiveData<Country?>().apply {
        value = countries.firstOrNull { it.country_code == preferencesManager.choosenCountry?.country_code }
            ?: countries.firstOrNull()
    }
    val selectedCountry: LiveData<Country?> = formStateMediator

    /** The form itself. */
    val formStateLiveData = MutableLiveData(BookTestDriveVm(selectedCountry = formStateMediator.value))
    val formState: LiveData<BookTestDriveVm> = formStateLiveData

    fun getCurrentFormState(): BookTestDriveVm? = formStateLiveData.value

    /** The user's last known location; dealerships are looked up around it. */
    val currentLocation = MutableLiveData<Location?>()
    val formStateInput: MutableLiveData<Location?>
        get() = currentLocation

    /** The models of the picked dealership, all of them, and as the picker shows them (filtered). */
    val vehicleItems = ArrayList<CymeVikVm>()
    var vehicleSnapshot: MutableList<CymeVikVm> = vehicleItems
    @JvmField val vehicleListMutable = MutableLiveData<List<Any?>>()
    val vehicleList: LiveData<List<Any?>> = vehicleListMutable

    /** The model picked in the model list; the picker's confirm button needs one. */
    @JvmField
    val selectedVehicle = MutableLiveData<DealershipVehicleRes?>()
    val selectedVehicleMutable: MutableLiveData<DealershipVehicleRes?> get() = selectedVehicle

    /** The model filter typed in the picker (the picker binding emits it). */
    @JvmField
    val slotsFlow = FlowUtils.mutableFlow()

    /** True once the booking has been stored. */
    val errorStateMutable = MutableLiveData<Boolean>()
    val bookingResult: LiveData<Boolean> = errorStateMutable

    init {
        // The model list shows the models whose brand, model or year contains the filter.
        FlowUtils.collectDebounced(slotsFlow, 100, viewModelScope) { text ->
            val filter = text?.toString().orEmpty()
            vehicleSnapshot = vehicleItems.filter {
                filter.isEmpty() || "${it.cymeVik.brand} ${it.cymeVik.model} ${it.cymeVik.year}".contains(filter, true)
            }.toMutableList()
            vehicleListMutable.value = if (vehicleSnapshot.isEmpty()) listOf(null) else vehicleSnapshot
        }
        formStateMediator.addSource(formStateLiveData) { form ->
            if (form?.selectedCountry != null && form.selectedCountry != formStateMediator.value) {
                formStateMediator.value = form.selectedCountry
            }
        }
    }

    fun selectCountry(country: Country) {
        formStateMediator.value = country
        formStateLiveData.value = getCurrentFormState()?.copy(selectedCountry = country)
    }

    /** A new dealership clears the model and loads the models it offers. */
    fun selectDealership(dealership: DealerShipRes?) {
        formStateLiveData.value = getCurrentFormState()?.copy(dealership = dealership, model = null)
        if (dealership != null) loadModels(dealership.dealershipsId)
    }

    /** Picks the model at this position of the list the picker shows. */
    fun selectDealership(position: Int) {
        val picked = vehicleSnapshot.getOrNull(position) ?: return
        for (i in vehicleItems.indices) {
            vehicleItems[i] = vehicleItems[i].copy(selected = vehicleItems[i].cymeVik == picked.cymeVik)
        }
        vehicleSnapshot = vehicleSnapshot.map { it.copy(selected = it.cymeVik == picked.cymeVik) }.toMutableList()
        vehicleListMutable.value = vehicleSnapshot
        selectedVehicle.value = picked.cymeVik
        formStateLiveData.value = getCurrentFormState()?.copy(model = picked.cymeVik)
    }

    /** The state row of the model list was tapped: the models are loaded again. */
    fun selectVehicleModel(position: Int) {
        getCurrentFormState()?.dealership?.let { loadModels(it.dealershipsId) }
    }

    fun setDate(date: LocalDate) {
        formStateLiveData.value = getCurrentFormState()?.copy(date = date)
    }

    private fun loadModels(dealershipId: Int) {
        vehicleListMutable.value = listOf(ErrorStatus(Status.LOADING, null, 4))
        viewModelScope.launch(BookTestDriveExceptionHandler(true, this, false, this, 1)) {
            loadDealershipVehicles(true, this@BookTestDriveViewModel, this@BookTestDriveViewModel, dealershipId)
        }
    }

    /** Sends the booking when the form is complete; the result arrives in errorStateMutable. */
    fun submit() {
        val form = getCurrentFormState() ?: return
        viewModelScope.launch(BookTestDriveExceptionHandler(true, this, true, this, 0)) {
            submitBooking(true, this@BookTestDriveViewModel, this@BookTestDriveViewModel, form)
        }
    }
}
