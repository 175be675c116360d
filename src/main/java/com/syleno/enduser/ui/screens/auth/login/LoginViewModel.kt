package com.syleno.enduser.ui.screens.auth.login

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import coroutines.CoroutineMode

import app.common.EventObserver

import launcher.CoroutineLauncher

import app.data.AuthRepository
import app.data.CountryRepository

import events.MutableLiveEvent

import app.formstate.UsernameFormUpdate

import app.forms.FetchListCoroutine
import app.forms.LoginForm
import app.forms.LoginRequestCoroutine
import app.forms.SwitchingLambda
import app.forms.ViewModelExceptionHandler

import app.country.select.ErrorHandlerElement

import app.messaging.AppConfig
import messaging.MessagingSetup

import app.preferences.AuthPreferences

import scopes.ViewModelScopes

import app.util2.AnalyticsTracker

import util.AppUtils

import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.network.apimodel.login.PaymentDetails
import ct.utils.strings.StringRef
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R

/**
 * Backs the login screen. It restores the last login method, usernames and country from
 * preferences, validates the form and launches the login request.
 */
class LoginViewModel(
    @JvmField val application: Application,
    appNotificationManager: AppConfig,
    val preferencesManager: AuthPreferences,
    val mLoginRepository: AuthRepository,
    val countryRepository: CountryRepository,
) : BaseViewModel() {

    private val _loginFormState = MutableLiveData(LoginForm())
    val loginFormState = _loginFormState
    private val _isSubLoginMethod = MutableLiveData<Boolean>()
    val isSubLoginMethod = _isSubLoginMethod

    private val _loginMethod = MutableLiveData<String>()
    val loginMethod = _loginMethod

    private val _selectedCountryFlag = MutableLiveData<String>()
    val selectedCountryFlag = _selectedCountryFlag

    private val _selectedCountry = MutableLiveData<Country>()
    @JvmField val selectedCountry = _selectedCountry

    private val _loginInProgress = MutableLiveData(false)

    private val _stayLoggedIn = MutableLiveData(true)
    val stayLoggedIn = _stayLoggedIn

    private val _isSubmitEnabled = MutableLiveData(false)

    private val _errorMessageRes = MutableLiveData<Int>()
    val errorMessageRes = _errorMessageRes

    private val _isAdminLogin = MutableLiveData(true)
    val isAdminLogin = _isAdminLogin

    private val _isLoginBlocked = MutableLiveData(false)
    val isLoginBlocked = _isLoginBlocked

    private val _navigationEvent = MutableLiveEvent<Unit>()
    val navigationEvent = _navigationEvent

    /**
     * The members below are the names the login fragment, its binding and the login coroutines
     * use for the state above.
     */
    val loginRepository: AuthRepository get() = mLoginRepository

    /** Countries offered when no last login country is stored. */
    val countries = MutableLiveData<List<Country>>()

    /** The reply of the last login request; the fragment resets it to null before observing. */
    val loginResult = MutableLiveData<LoginModel?>()

    /** The failure of the last login request. */
    @JvmField val exception = MutableLiveData<Throwable?>()

    /** True while the sub-user tab is chosen. */
    val allowSubuserLogin: LiveData<Boolean> = _isSubLoginMethod.map { !it }

    /** Hides the sub-user name field while the account (admin) tab is chosen. */
    @JvmField val usernameHidden: MutableLiveData<Boolean> = _isSubLoginMethod

    /** The form the binding reads and writes. */
    @JvmField val loginForm: MutableLiveData<LoginForm> = _loginFormState
    @JvmField val form: MutableLiveData<LoginForm> = _loginFormState

    /** "Stay logged in": when it is ticked, the disclaimer must be accepted before logging in. */
    @JvmField val rememberMe: MutableLiveData<Boolean> = _stayLoggedIn
    @JvmField val disclaimerRequired: MutableLiveData<Boolean> = _stayLoggedIn

    /** Set once the disclaimer was accepted; login() then sends the request. */
    @JvmField val loginInProgress: MutableLiveData<Boolean> = _loginInProgress

    @JvmField val signUpHidden = MutableLiveData(false)
    @JvmField val countrySelectable = MutableLiveData(true)

    /** The disclaimer's answer. */
    val checkedState = MutableLiveData<Boolean?>()
    val checkedValue = MutableLiveData<Boolean?>()

    val pendingAction = MutableLiveData<Any?>()
    val pendingEvent = MutableLiveData<Any?>()

    /** Stored as "isUserSignedIn" after a login: the landing screen then signs the user in again. */
    val isSignedIn: MutableLiveData<Boolean> = _stayLoggedIn

    /** Shows the disclaimer when set to true; the fragment resets it after showing. */
    val showDisclaimer = MutableLiveData(false)

    /** Whether an account warning of the login reply is shown before Home. */
    val warningShown = MutableLiveData(true)

    /** True while the country list is needed (more than one country to choose from). */
    val isLoading = MutableLiveData(false)

    /** True while the account (not the sub-user) tab is chosen. */
    val isUsernameLogin: MutableLiveData<Boolean> = _isSubLoginMethod

    /** Emits when login() stopped for the disclaimer. */
    val disclaimerEvent: LiveData<Unit> = MediatorLiveData<Unit>().apply {
        addSource(_isLoginBlocked) { if (it == true) value = Unit }
    }

    val forgotPasswordEvent = MutableLiveEvent<Unit>()
    val loginError = MutableLiveEvent<Pair<Int?, StringRef?>>()
    val paymentDetailsEvent = MutableLiveEvent<PaymentDetails?>()


    init {
        MessagingSetup.initializeMessaging(application, appNotificationManager, preferencesManager.lastLoginCountry)
        // A missing key reads as an empty string. Only a stored "Sub Login" sets the flag to
        // false; every other value sets it to true.
        val abc = preferencesManager.authPrefs.getString("selectedLoginMethod", "") as String
        if (abc == "Sub Login") {
            _isSubLoginMethod.setValue(false)
        } else {
            _isSubLoginMethod.setValue(true)
        }
        val authPrefs = preferencesManager.retainedPrefs

        // Load last used credentials
        val lastUsername = AuthPreferences.decrypt(
            authPrefs.getString("lastLoginUsername", "") as String
        )
        EventObserver.update(_loginFormState, UsernameFormUpdate(lastUsername, 4))

        // Unlike the username above, the sub-username is read as stored, without decryption.
        val lastSubUsername =
            (authPrefs.getString("lastLoginSubUsername", "") as String)
        EventObserver.update(
            _loginFormState,
            UsernameFormUpdate(lastSubUsername, 5)
        )

        // Check if last login was admin
        val isAdmin = preferencesManager.isLastLoginAdminLogin()
        // This overwrites the value derived from selectedLoginMethod above, so the last-login
        // admin flag is what stays.
        _isSubLoginMethod.setValue(isAdmin)

        val featureDS = AppUtils.isFeatureEnabled(1, null)
        if (!featureDS) {
            _isSubmitEnabled.setValue(true)
        } else {
            _isSubmitEnabled.setValue(false)
        }
        // The country list is fetched only when no last-login country is stored; a stored one is
        // selected directly.
        val country = preferencesManager.lastLoginCountry
        country?.let {
            selectCountry(it)
        } ?: run {
            loadCountries()
        }
    }

    fun loadCountries() {
        CoroutineLauncher.launch(
            ViewModelScopes.scopeOf(this),
            ErrorHandlerElement(true, this, true, 3),
            CoroutineMode.DEFAULT,
            FetchListCoroutine(true, this, null, this)
        )
    }

    fun login() {
        // A null flag counts as false here, which makes the sub-username required below.
        val isSubUserLogin = _isSubLoginMethod.value ?: false
        val form = _loginFormState.value

        // A null form fails without setting any error message. Checks run in order and only the
        // first failing field's message is posted.
        var isValid = form != null
        form?.let {
            if (!isSubUserLogin && it.subUsername.isBlank()) {
                _errorMessageRes.setValue(R.string.Please_enter_valid_sub_username)
                isValid = false
            } else if (it.username.isBlank()) {
                _errorMessageRes.setValue(R.string.Please_enter_valid_username)
                isValid = false
            }
            else if
                    (it.password.isBlank()) {
                _errorMessageRes.setValue(R.string.Please_enter_password)
                isValid = false
            }
            else if
                    (it.countryName.isBlank()) {
                _errorMessageRes.setValue(R.string.Please_select_country)
                isValid = false
            }
        }

        if (!isValid) return


        // With stay-logged-in on and no login marked in progress, only the blocked flag is set and
        // no request is sent.
        if (_stayLoggedIn.value == true && _loginInProgress.value == false)
            _isLoginBlocked.setValue(true)
        else {

            // A null flag is logged as adminLogin.
            val eventAction = if (_isSubLoginMethod.value == false) "subuserLogin" else "adminLogin"

            AnalyticsTracker.logEvent(
                application,
                eventAction,
                "clicked",
                null
            )
            if (form != null) {
                // The request needs a selected Country object, not just a non-blank country name.
                // Without one, the country error is posted instead.
                _selectedCountry.value?.let {
                    preferencesManager.choosenCountry = it

                    // In sub-login mode no sub-username is sent. The form's username field goes
                    // out as the phone number.
                    val userName = if (isSubUserLogin) null else form.subUsername
                    val password = form.password
                    val phoneNumber = form.username
                    val stayLoggedIn = _stayLoggedIn.value ?: false
                    // Cookies are cleared before the new request is launched.
                    preferencesManager.clearCookies()

                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(this),
                        ViewModelExceptionHandler(this, this, userName),
                        CoroutineMode.DEFAULT,
                        LoginRequestCoroutine(
                            true,
                            this,
                            null,
                            this,
                            phoneNumber,
                            userName,
                            password,
                            stayLoggedIn,
                            it,
                            false,
                            userName
                        )
                    )
                } ?: _errorMessageRes.setValue(R.string.Please_select_country)
            }

        }
    }


    fun selectCountry(country: Country) {
        _selectedCountry.setValue(country)
        // The selection goes both to selectedCountry, which login() requires, and into the form
        // state.
        EventObserver.update(_loginFormState, SwitchingLambda(0, country))
    }


    /** The tab listener: tab 1 is the sub-user login, any other tab the account login. */
    fun onMockLoginSelected(position: Int) {
        _isSubLoginMethod.value = position != 1
    }

    fun onCountryDialogShown() {
        pendingAction.value = null
    }

    /** The disclaimer was accepted: the login goes ahead. */
    fun onChecked() {
        _isLoginBlocked.value = false
        _loginInProgress.value = true
        login()
    }
}
