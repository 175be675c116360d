/*
 * On construction, sets up messaging with the application, the app config and the last login
 * country from preferences, then starts loading countries. Each public accessor, events and error,
 * is the same object as its mutable counterpart, not a read-only view.
 */
package com.syleno.enduser.ui.screens.landing

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineMode
import com.syleno.enduser.ui.base.BaseViewModel
import app.data.AuthRepository
import app.data.CountryRepository
import events.MutableLiveEvent
import app.country.select.ErrorHandlerElement
import landing.LoadCountriesCoroutine
import launcher.CoroutineLauncher
import app.messaging.AppConfig
import messaging.MessagingSetup
import app.preferences.AuthPreferences
import scopes.ViewModelScopes

class LandingViewModel @ViewModelInject constructor(
    application: Application,
    appNotificationManager: AppConfig,
    val preferencesManager: AuthPreferences,
    val loginRepository: AuthRepository,
    val countryRepository: CountryRepository
) : BaseViewModel() {
    val uiState = MutableLiveData<Any>()

    val mutableEvents = MutableLiveEvent<Any>()
    /**
     * The same instance as mutableEvents, so anyone holding events can also post to it.
     */
    val events = mutableEvents

    val mutableError = MutableLiveData<Any>()
    val error = mutableError


    /**
     * Messaging is set up before fetchData, so it is configured before the country load starts.
     */
    init {
        MessagingSetup.initializeMessaging(
            application,
            appNotificationManager,
            preferencesManager.lastLoginCountry
        )
        fetchData()
    }


    /**
     * Public, and each call starts a new launch.
     */
    fun fetchData(){
        // The launch runs in this view model's scope with an ErrorHandlerElement, and its body
        // runs LoadCountriesCoroutine with this view model.
        CoroutineLauncher.launch(
            ViewModelScopes.scopeOf(this),
            ErrorHandlerElement(true, this, true, 14),
            CoroutineMode.DEFAULT
        ) {
            LoadCountriesCoroutine(vm = this@LandingViewModel)()
        }
    }

}
