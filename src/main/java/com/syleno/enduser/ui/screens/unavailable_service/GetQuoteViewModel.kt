/*
 * Holds a quote request form and sends it as a support contact request. Each input arrives as a
 * (value, field index) pair on a stream, passes through configureInterval(500L), and is written
 * into the ContactInfo held in quoteState by setData. An observer on that LiveData, together with
 * setSelectedIndex, recomputes whether submit is enabled. submitQuote sends the current
 * ContactInfo and the login model stored by setLoginData through
 * homeViewRepository.contactSupport, with a progress dialog shown while the call runs. It then
 * reports the outcome through the success flag, an analytics event and the base class error
 * handling.
 */
package com.syleno.enduser.ui.screens.unavailable_service

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.syleno.enduser.network.apimodel.GeneralResponse
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.ui.base.BaseViewModel
import contact.ContactInfo
import extensions.applySchedulers
import extensions.configureInterval
import extensions.logAnalyticsEvent
import extensions.logError
import extensions.mutate
import repository.HomeViewRepository
import io.reactivex.rxkotlin.addTo
import subjects.StreamSubject

class GetQuoteViewModel (
    private val application: Application,
    private val homeViewRepository: HomeViewRepository
) : BaseViewModel() {

    private val quoteState = MutableLiveData(ContactInfo())
    private val quote: LiveData<ContactInfo> = quoteState

    private val submitEnabledState = MutableLiveData(false)
    private val submitEnabled: LiveData<Boolean> = submitEnabledState

    private val selectedIndexState = MutableLiveData(0)
    private val selectedIndex: LiveData<Int> = selectedIndexState

    /**
     * Carries pairs from submitInput to setData, so input reaches the form only through this
     * stream and its interval step.
     */
    private val inputSubject: StreamSubject<Pair<String, Int>> = StreamSubject.create()

    private val loginState = MutableLiveData<LoginModel>()

    private val successState = MutableLiveData(false)
    private val success: LiveData<Boolean> = successState

    /**
     * Runs on every emission of quote, so each field edit re-checks the submit rule.
     */
    private val quoteObserver = Observer<Any?> { updateSubmitEnabled() }

    init {
        // The subscription is held in disposeBag and ends when that bag is disposed.
        inputSubject
            .configureInterval(500L)
            .subscribe { result -> setData(result) }
            .addTo(disposeBag)

        quote.observeForever(quoteObserver)
    }

    // ---------- Getters ----------
    fun getQuote(): LiveData<ContactInfo> = quote

    fun getSubmitEnabled(): LiveData<Boolean> = submitEnabled

    fun getSelectedIndex(): LiveData<Int> = selectedIndex

    fun getSuccess(): LiveData<Boolean> = success

    // ---------- Inputs ----------
    fun submitInput(data: CharSequence, index: Int) {
        inputSubject.onNext(data.toString() to index)
    }

    /**
     * Index 0 is main text, 1 to 3 are the nested selections, 4 is extra text, and any other index
     * is ignored. Example: with primary "B", the pair ("A", 1) sets primary to "A" and clears
     * secondary and tertiary. Sending ("A", 1) again leaves them untouched.
     */
    fun setData(pair: Pair<String, Int>) {
        // Changing a parent selection clears the selections that depend on it
        quoteState.mutate {
            it.value?.apply {
                when (pair.second) {
                    0 -> mainText = pair.first
                    1 -> if (primarySelection != pair.first) {
                        primarySelection = pair.first
                        secondarySelection = ""
                        tertiarySelection = ""
                    }
                    2 -> if (secondarySelection != pair.first) {
                        secondarySelection = pair.first
                        tertiarySelection = ""
                    }
                    3 -> tertiarySelection = pair.first
                    4 -> extraText = pair.first
                }
            }
        }
    }

    fun setLoginData(model: LoginModel?) {
        loginState.value = model
    }

    /**
     * The submit rule depends on the index, so it is re-checked here as well as on form changes.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndexState.value = index
        updateSubmitEnabled()
    }

    /**
     * No request is made when no ContactInfo is held. The profile is null unless setLoginData ran
     * first, and a null result from contactSupport leaves nothing subscribed.
     */
    fun submitQuote() {
        val quoteValue = quoteState.value ?: return
        val profile = loginState.value

        homeViewRepository.contactSupport(quoteValue, profile)
            ?.applySchedulers()
            ?.doOnSubscribe { d -> showProgressDialog() }
            ?.doFinally { hideProgressDialog() }
            ?.subscribe({ response -> onContactResponse(response) }, { e -> onContactError(e) })
            ?.also { addToDisposeBag(it) }
    }

    /**
     * isBlank treats whitespace-only text as empty. Example: primary "X" and main text " " gives
     * false at index 0 but true at index 1.
     */
    private fun updateSubmitEnabled() {
        val value = quoteState.value
        submitEnabledState.value = if (value == null) {
            false
        } else {
            val index = selectedIndexState.value
            val basicValid = !value.primarySelection.isBlank()
            // Index 0 additionally requires the main text
            val requiredField = if (index == 0) {
                !value.mainText.isBlank()
            } else {
                true
            }
            basicValid && requiredField
        }
    }

    /**
     * Only errorCode 1 counts as success. Any other code passes response.error, when present, to
     * setErrorMessage. A null response changes nothing and logs no event.
     */
    private fun onContactResponse(it: NewBaseResponse<GeneralResponse>?) {
        it?.let { response ->
            if (response.errorCode == 1) {
                successState.value = true
                logAnalyticsEvent(
                    application,
                    "",
                    "apisuccess",
                    mapOf("apiName" to "contact_acme_support")
                )
            } else {
                response.error?.let(::setErrorMessage)
                logAnalyticsEvent(
                    application,
                    "",
                    "apifailed",
                    mapOf("apiName" to "contact_acme_support")
                )
            }
        }
    }

    /**
     * Failures of the request stream go to the base error handling and are also logged.
     */
    private fun onContactError(t: Throwable) {
        sendErrorMessage(t)
        t.logError()
    }
}
