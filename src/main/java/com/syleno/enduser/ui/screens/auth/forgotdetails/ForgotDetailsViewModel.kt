/*
 * Holds the forgot-details screen's state. The selected country is loaded once, when the view
 * model is created. One-shot events report sent codes, results and failures. requestOtp runs the
 * repository call in viewModelScope and posts the request data only after the call returns.
 * Failures go through ViewModelExceptionHandler. errorEvent and countryEvent are the same event,
 * and countrySelection and selectedCountry are the same LiveData, so callers using either name see
 * identical values.
 */
package com.syleno.enduser.ui.screens.auth.forgotdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.requests.account.RequestOtpData
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import events.MutableLiveEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.preferences.AuthPreferences
import app.auth.loadCountries
import app.auth.requestOtp
import app.data.CountryRepository
import app.data.RegistrationRepository
import app.country.select.ErrorHandlerElement

class ForgotDetailsViewModel(
    val userRepository: RegistrationRepository,
    val countryRepository: CountryRepository,
    val preferencesManager: AuthPreferences,
) : BaseViewModel() {

    private val _sendOtpEvent = MutableLiveEvent<Any>()
    val sendOtpEvent: MutableLiveEvent<Any> = _sendOtpEvent

    private val _countryEvent = MutableLiveEvent<Throwable>()
    val countryEvent: MutableLiveEvent<Throwable> = _countryEvent

    private val _resultEvent = MutableLiveEvent<Any>()
    val resultEvent: MutableLiveEvent<Any> = _resultEvent

    /**
     * Where a failed code request is reported: the screen shows it with ForgotDetailsErrorHandler.
     */
    val errorEvent: MutableLiveEvent<Throwable> get() = _countryEvent

    private val _otpState = MutableLiveData<Any>()
    val otpState: MutableLiveData<Any> = _otpState

    /**
     * This stays null until the country load finishes, and updateNextButtonState treats null as
     * "not ready".
     */
    private val _selectedCountry = MutableLiveData<Country>()
    val selectedCountry: MutableLiveData<Country> = _selectedCountry

    /** The chosen country under the name the screen's callbacks use. */
    val countrySelection: MutableLiveData<Country> get() = _selectedCountry

    init {
        viewModelScope.launch(ErrorHandlerElement(true, this, true, 2), CoroutineStart.DEFAULT) {
            // firstOrNull posts null for an empty list, which keeps Next disabled. postValue
            // delivers the value on the main thread.
            _selectedCountry.postValue(countryRepository.loadCountries().firstOrNull())
        }
    }

    fun requestOtp(data: RequestOtpData) {
        viewModelScope.launch(ViewModelExceptionHandler(this, this), CoroutineStart.DEFAULT) {
            // The post below is reached only if this call returns without throwing. A failure
            // skips it and goes to the exception handler.
            userRepository.requestOtp(data)
            // A sent code opens the code screen for the same request.
            _sendOtpEvent.postValue(data)
        }
    }
}
