package com.syleno.enduser.ui.screens.auth.forgotdetailotp

import android.app.Application
import com.syleno.enduser.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.data.RegistrationRepository
import com.syleno.enduser.data.useraccount.UserAccount
import events.MutableLiveEvent

/**
 * application and userRepository are held but not used in this class.
 */
class ForgotDetailOtpViewModel(val application: Application, val userRepository: RegistrationRepository) : BaseViewModel() {
    /**
     * Holds the OTP input. It starts empty and is written by both the SMS receiver and manual
     * entry.
     */
    val textFlow: MutableStateFlow<String> = MutableStateFlow("") // OTP input string

    private val _result = MutableLiveEvent<Boolean>()
    val result: MutableLiveEvent<Boolean> = _result

    private val _loading = MutableLiveEvent<Boolean>()
    val loading: MutableLiveEvent<Boolean> = _loading

    private val _message = MutableLiveEvent<String>()
    val message: MutableLiveEvent<String> = _message

    /** The application, for analytics and resources. */
    val context: Application get() = application

    /** The code check's result (accounts, or the failure) that the screen navigates on. */
    val mutableNavigation: MutableLiveEvent<Any> get() = _navigation

    /** The accounts the checked code belongs to: several to pick from, or the one account. */
    val multipleAccounts = MutableLiveEvent<List<UserAccount>>()
    val usernameAccount = MutableLiveEvent<UserAccount?>()
    val passwordAccount = MutableLiveEvent<UserAccount?>()

    private val _navigation = MutableLiveEvent<Any>()
    val navigation: MutableLiveEvent<Any> = _navigation
}
