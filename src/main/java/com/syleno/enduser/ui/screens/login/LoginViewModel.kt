/*
 * Backs the login screen by holding the form fields, country choice, password visibility and
 * one-shot error and result values as LiveData for the view to observe. Construction restores the
 * saved usernames, login type and country from PreferencesManager. The view pushes edits through
 * the setters. onLoginClicked then validates the form, saves the chosen country and calls login,
 * which clears the stored session, runs the LoginRepository request and posts either the
 * LoginModel or the Throwable. clearErrors resets those outcome values between attempts.
 */
package com.syleno.enduser.ui.screens.login

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import login.FormState
import preferences.PreferencesManager
import repository.LoginRepository
import utils.Analytics
import utils.applySchedulers
import utils.subscribeWithProgress
import utils.update

class LoginViewModel(
    private val application: Application,
    private val mLoginRepository: LoginRepository,
    private val preferencesManager: PreferencesManager
) : BaseViewModel() {

    /**
     * A single FormState that the setters edit in place; validateForm reads its fields as strings,
     * so the country is kept here by name only.
     */
    private val formState = MutableLiveData(FormState())

    private val _selectedCountry = MutableLiveData<Country>()
    private val selectedCountry: LiveData<Country> = _selectedCountry

    // UI Events
    private val progressVisible = MutableLiveData(false)
    private val showPassword = MutableLiveData(true)
    private val showPasswordLC: LiveData<Boolean> = showPassword
    private val errorMessageRes = MutableLiveData<Int?>()
    private val subuserPromptShown = MutableLiveData(false)

    private val _subuserFieldVisible = MutableLiveData(false)
    private val isSubuserLogin = MutableLiveData<Boolean>()
    private val isSubuserLoginLC: LiveData<Boolean> = isSubuserLogin


    private val _passwordFieldEnabled = MutableLiveData(true)
    private val passwordFieldEnabled: LiveData<Boolean> = _passwordFieldEnabled


    fun setSubuserLogin(pass: Boolean) {
        isSubuserLogin.value = pass
    }

    fun setProgressVisible(show: Boolean) {
        progressVisible.value = show
    }
    fun setPasswordVisible(show: Boolean){
        showPassword.value = show
    }

    fun togglePasswordVisible(){
        // A null value counts as shown, so the first toggle from null hides the password.
        showPassword.value = !(showPassword.value ?: true)
    }

    fun getPasswordFieldEnabled() = passwordFieldEnabled
    fun getSubuserFieldVisible(): LiveData<Boolean> = _subuserFieldVisible
    fun getFormState(): LiveData<FormState> = formState

    fun getSelectedCountry() = selectedCountry

    fun getProgressVisible(): LiveData<Boolean> = progressVisible


    private val loginFailed = MutableLiveData<Throwable?>()

    fun getLoginFailed(): LiveData<Throwable?> = loginFailed

    private val loginSuccess = MutableLiveData<LoginModel?>()

    fun getLoginSuccess(): LiveData<LoginModel?> = loginSuccess

    fun getShowPassword() = showPasswordLC

    fun getErrorMessageRes(): LiveData<Int?> = errorMessageRes

    fun getSubuserLoginEnabled() = isSubuserLoginLC

    /**
     * Checks the fields in a fixed order and stops at the first blank one, posting its message;
     * whitespace-only input counts as blank. A null FormState fails without posting any message.
     */
    private fun validateForm(): Boolean {
        val isSubuser = isSubuserLogin.value ?: false
        val form = formState.value ?: return false
        if (!isSubuser && form.subUsername.isBlank()) {
            errorMessageRes.value = R.string.Please_enter_valid_sub_username
            return false
        }

        if (form.username.isBlank()) {
            errorMessageRes.value = R.string.Please_enter_valid_username
            return false
        }

        if (form.password.isBlank()) {
            errorMessageRes.value = R.string.Please_enter_password
            return false
        }

        if (form.country.isBlank()) {
            errorMessageRes.value = R.string.Please_select_country
            return false
        }
        return true
    }

    private fun loadSavedState() {

        setSubuserLogin(preferencesManager.getLoginType() != "Sub Login")
        // Load saved usernames, empty when none are saved
        setUsername(preferencesManager.getUsername() ?: "")
        setSubUsername(preferencesManager.getSubUsername() ?: "")
        setSubuserLogin(preferencesManager.isSubuserLoginSaved())

        // The sub-username field is shown unless the which_App string resource is main or
        // retriever.
        _subuserFieldVisible.value = application.resources.getString(R.string.which_App)!= "main" && application.resources.getString(R.string.which_App)!="retriever"
        // Load saved country if available
        preferencesManager.getSavedCountry()?.let { country ->
            selectCountry(country)
        }
    }

    private val focused=MutableLiveData(false)
    /**
     * Must stay below the LiveData fields that loadSavedState writes, because property
     * initializers and init blocks run in source order and fields declared later would still be
     * null here.
     */
    init {
        loadSavedState()
    }
    /**
     * LiveData hands its last value to new observers, so stale errors or results are cleared here
     * before they can be shown again.
     */
    fun clearErrors() {
        errorMessageRes.value = null
        loginFailed.value=null
        loginSuccess.value=null
    }

    fun onPasswordFocusChanged(view: View, b: Boolean) {
        focused.value=b

    }
    fun login(
        subUserName: String?,
        password: String,
        username: String?,
        countryModel: Country,
        passwordVisible: Boolean
    ) {
        // The stored session is cleared before the request is made, so it is gone whether the
        // request succeeds or fails.
        preferencesManager.clearSession()
        val subuserLogin = isSubuserLogin.value ?: false
        // The subscription's disposable goes into disposeBag, and showing and hiding the progress
        // dialog is tied to doOnSubscribe and doFinally.
        mLoginRepository.requestLogin(username, subUserName, password, passwordVisible, subuserLogin, countryModel)
            .applySchedulers()
            .subscribeWithProgress(
                doOnSubscribe = {
                    disposeBag.add(it)
                    showProgressDialog()
                },
                doFinally = { hideProgressDialog() },
                onNext = {
                    loginSuccess.value = it
                    subUserName?.let {
                        // The event name follows whether subUserName was passed: for example "ops"
                        // logs subuserLogin, while null logs adminLogin.
                        Analytics.logEvent(application, "subuserLogin", "apisuccess", mapOf("apiName" to "mobile_login_v2"))
                    } ?: Analytics.logEvent(application, "adminLogin", "apisuccess", mapOf("apiName" to "mobile_login_v2"))
                },
                doOnError = {

                    loginFailed.value = it
                    subUserName?.let {
                        Analytics.logEvent(application, "subuserLogin", "apifailed", mapOf("apiName" to "mobile_login_v2"))
                    } ?: Analytics.logEvent(application, "adminLogin", "apifailed", mapOf("apiName" to "mobile_login_v2"))
                }
            )
    }

    fun setUsername(text: String) {
        // Edits happen inside update on the current FormState; if the state is null, the safe call
        // writes nothing.
        formState.update { it.value?.username=text }
    }
    fun setSubUsername(text: String) {
        formState.update { it.value?.subUsername=text }
    }
    fun setCountry(country: Country) {
        // Only the name is stored, and validateForm checks it for blank.
        formState.update { it.value?.country=country.name }
    }

    fun setSubuserPromptShown(show: Boolean) {
        subuserPromptShown.value = show
    }
    fun setSubuserFieldVisible(b: Boolean) {

        _subuserFieldVisible.value = b
    }
    fun onLoginClicked() {
        if (validateForm()){
            // Password shown and prompt not yet shown: raise the flag instead of logging in
            if (showPassword.value == true && subuserPromptShown.value == false) {
                progressVisible.value = true
                return
            }
            val subuserLogin = isSubuserLogin.value ?: false
            Analytics.logEvent(application, (if (isSubuserLogin.value == false) "subuserLogin" else "adminLogin"), "clicked", null)
            formState.value?.let { form->
                selectedCountry.value?.let { country ->
                    preferencesManager.saveCountry(country)
                    // The sub-username is sent only when subuserLogin is false and is null
                    // otherwise, which also picks the adminLogin event in login; password
                    // visibility defaults to false if unset.
                    login(if (!subuserLogin) form.subUsername else null,form.password,form.username,country,showPassword.value?:false)
                } ?:let {
                    // Validation can pass on the form's country name while selectedCountry is
                    // still null, so the country error is reported here too.
                    errorMessageRes.value= R.string.Please_select_country
                }
            }
        }
    }



    /**
     * Updates both the Country object used by onLoginClicked and the name checked by validateForm,
     * so the two stay in step.
     */
    fun selectCountry(value: Country) {
        _selectedCountry.value = value
        setCountry(value)
    }

}
