package com.syleno.enduser.ui.screens.services.fines_and_licences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.syleno.enduser.data.service.LicenceDetails
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.base.BaseViewModel
import extensions.debounce
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import preferences.PreferencesManager
import app.data.FleetListRepository
import com.syleno.enduser.ui.screens.services.getFleetList

/**
 * Holds the licence form state. Typed fields arrive through debounced subjects, picked fields
 * through setters, and validity is recomputed whenever any watched field changes.
 */
class LicenceViewModel(
    private val fleetListRepo: FleetListRepository,
    private val preferencesManager: PreferencesManager,
) : BaseViewModel() {
    /**
     * Property to hold registration number
     * */
    private val _registration: MutableLiveData<String> = MutableLiveData()
    val registrationLive: LiveData<String> = _registration

    /**
     * Property to hold vehicle brand, model
     * */
    private val _brandModel: MutableLiveData<String> = MutableLiveData()
    val brandModelLive: LiveData<String> = _brandModel

    /**
     * Property to hold vehicle year
     * */
    private val _year: MutableLiveData<String> = MutableLiveData()
    val yearLive: LiveData<String> = _year

    /**
     * Property to hold MM Code
     * */
    val mmCodeSubject: PublishSubject<String> = PublishSubject.create()
    private val _mmCode: MutableLiveData<String> = MutableLiveData()
    val mmCodeLive: LiveData<String> = _mmCode

    /**
     * Property to hold VIN
     * */
    val vinSubject: PublishSubject<String> = PublishSubject.create()
    private val _vin: MutableLiveData<String> = MutableLiveData()
    val vinLive: LiveData<String> = _vin

    /**
     * Property to hold driving license expiry date
     * */
    private val _expiryDate: MutableLiveData<String> = MutableLiveData()
    val expiryDateLive: LiveData<String> = _expiryDate

    /**
     * Property to hold delivery address
     * */
    val deliveryAddressSubject: PublishSubject<String> = PublishSubject.create()
    private val _deliveryAddress: MutableLiveData<String> = MutableLiveData()
    val deliveryAddressLive: LiveData<String> = _deliveryAddress

    /**
     * Property to hold user contact number
     * */
    val contactNumberSubject: PublishSubject<String> = PublishSubject.create()
    private val _contactNumber: MutableLiveData<String> = MutableLiveData()
    val contactNumberLive: LiveData<String> = _contactNumber

    /**
     * Property to check form validity
     * */
    private val _isValid: MutableLiveData<Boolean> = MutableLiveData(false)
    val validLive: LiveData<Boolean> = _isValid

    /**
     * Terms and condition acceptance
     * */
    private val _termsAccepted: MutableLiveData<Boolean> = MutableLiveData(false)
    val termsAcceptedLive: LiveData<Boolean> = _termsAccepted

    /**
     * Observer to check form validity
     */
    private val observer: Observer<Any?> = Observer { validateForm(it) }

    /**
     * Property to notify a successful submit
     */
    private val _submitSuccess: MutableLiveData<Boolean> = MutableLiveData(false)
    val submitSuccess: LiveData<Boolean> = _submitSuccess

    private val _fleetList: MutableLiveData<List<FleetList>?> = MutableLiveData()
    val fleetList: LiveData<List<FleetList>?> = _fleetList

    /**
     * Fleet and contact number are loaded before the observers attach. observeForever delivers any
     * existing value at once, so validity is computed straight away.
     */
    init {
        loadFleetList()
        prefillContactNumber()

        // Debounce the various text entry fields
        debounce(mmCodeSubject, 100L).subscribe { onMMCodeChange(it) }
            .addTo(disposeBag)

        debounce(vinSubject, 100L).subscribe { onVinCodeChange(it) }.addTo(disposeBag)

        debounce(deliveryAddressSubject, 100L).subscribe { onDeliveryAddressChange(it) }
            .addTo(disposeBag)

        debounce(contactNumberSubject, 100L).subscribe { onContactNumberChange(it) }
            .addTo(disposeBag)

        // Observe the relevant live data to check validity of the form
        registrationLive.observeForever(observer)
        brandModelLive.observeForever(observer)
        yearLive.observeForever(observer)
        mmCodeLive.observeForever(observer)
        vinLive.observeForever(observer)
        expiryDateLive.observeForever(observer)
        deliveryAddressLive.observeForever(observer)
        termsAcceptedLive.observeForever(observer)
        contactNumberLive.observeForever(observer)
    }

    private fun onContactNumberChange(result: String) {
        _contactNumber.value = result
    }

    private fun onDeliveryAddressChange(result: String) {
        _deliveryAddress.value = result
    }

    private fun onMMCodeChange(result: String) {
        _mmCode.value = result
    }

    private fun onVinCodeChange(result: String) {
        _vin.value = result
    }

    private fun prefillContactNumber() {
        // Uses the phone number from the first login result. The value stays null when the login
        // model or its result is missing.
        _contactNumber.value = preferencesManager.loginModel?.out_phone_number
    }

    /// Check the form validity and update live data
    private fun validateForm(it: Any?) {
        // MM code and VIN are optional; they do not affect validity.
        val isValid = !registrationLive.value.isNullOrEmpty()
            && !brandModelLive.value.isNullOrEmpty()
            && !yearLive.value.isNullOrEmpty()
            && !expiryDateLive.value.isNullOrEmpty()
            && !deliveryAddressLive.value.isNullOrEmpty()
            && !contactNumberLive.value.isNullOrEmpty()
            && termsAcceptedLive.value == true
        _isValid.value = isValid
    }

    /**
     * Pre-loads the fleet vehicles list
     */
    private fun loadFleetList() {
        _fleetList.value = fleetListRepo.getFleetList()
    }

    fun setRegistration(result: String) {
        _registration.value = result
    }

    /**
     * @param result: Vehicle Model selected by user
     */
    fun setBrandModel(result: String) {
        _brandModel.value = result
    }

    /**
     * @param result: Vehicle year of making selected by user
     */
    fun setYear(result: String) {
        _year.value = result
    }

    /**
     * @param result: Expiry date of the current driving license
     */
    fun setExpiryDate(result: String) {
        _expiryDate.value = result
    }

    /**
     * Trigger on submit click to perform actions
     */
    fun submit() {
        /// Store the details in the preferences
        val details = LicenceDetails(
            registrationLive.value ?: "",
            brandModelLive.value ?: "",
            yearLive.value ?: "",
            expiryDate = expiryDateLive.value ?: "",
            deliveryAddress = deliveryAddressLive.value ?: "",
            contactNumber = contactNumberLive.value ?: "",
        )
        preferencesManager.saveLicenceDetails(details)

        // Success is flagged only after the save call returns, so the fragment navigates after
        // storing.
        _submitSuccess.value = true
    }

    /**
     * Mutate live data on terms and condition check box event
     * @param accepted checkbox status
     */
    fun setTermsAccepted(accepted: Boolean) {
        // Feeds validation, since terms must be accepted for the form to be valid.
        _termsAccepted.value = accepted
    }
}
