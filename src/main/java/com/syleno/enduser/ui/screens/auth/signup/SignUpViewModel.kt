/*
 * Loads a starting country when created and registers a user on request, each in its own
 * viewModelScope coroutine. Results are posted as events on two holders, countries and
 * registrationState, which the screen observes. The mutable-named getters return these same
 * objects.
 */
package com.syleno.enduser.ui.screens.auth.signup

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.network.requests.account.UserRegistrationData
import com.syleno.enduser.ui.base.BaseViewModel
import app.country.select.ErrorHandlerElement
import events.MutableLiveEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.preferences.AuthPreferences
import app.auth.getCountries
import app.auth.registerUser
import app.auth.findSelectedCountry
import com.syleno.enduser.data.country.Country
import app.data.CountryRepository
import app.data.RegistrationRepository

class SignUpViewModel(
    application: Application,
    val userRepository: RegistrationRepository,
    val countryRepository: CountryRepository,
    val preferencesManager: AuthPreferences,
) : BaseViewModel() {

    /**
     * Typed Any? so that it can carry whatever registerUser returns.
     */
    private val _registrationState = MutableLiveEvent<Any?>()
    val registrationState = _registrationState

    private val _countries = MutableLiveEvent<Country?>()
    val countries = _countries

    /** The same holders under the names the sign-up coroutines use. */
    val mutableRegistrationState: MutableLiveEvent<Any?> get() = _registrationState
    val mutableCountries: MutableLiveEvent<Country?> get() = _countries

    init {
        viewModelScope
            .launch(
                ErrorHandlerElement(true, this@SignUpViewModel, true, 4),
                CoroutineStart.DEFAULT
            ) {
                // Prefers the saved selected country and falls back to the first of all countries;
                // if that list is empty, the event carries null.
                _countries.postEvent(countryRepository.findSelectedCountry() ?: countryRepository.getCountries().firstOrNull())
            }
    }

    fun register(data: UserRegistrationData) {
        viewModelScope
            .launch(
                ErrorHandlerElement(true, this@SignUpViewModel, true, 5),
                CoroutineStart.DEFAULT
            ) {
                // The result of registerUser is posted as it is. If that call throws, postEvent is
                // never reached and the coroutine ends inside the ErrorHandlerElement context.
                _registrationState.postEvent(userRepository.registerUser(data))
            }
    }

}
