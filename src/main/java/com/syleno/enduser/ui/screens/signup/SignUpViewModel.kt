/*
 * Drives the sign-up screen: at construction it loads the country list and then selects the
 * repository's default country, and it turns form fields into a SignUpRequest sent through
 * UserRepository. Both calls show a progress dialog while running and hide it on completion, error
 * or disposal, and both subscriptions go into disposeBag. Outcomes reach the screen through two
 * SingleLiveEvents, selectedCountry and the sign-up event, each exposed only as read-only
 * LiveData.
 */
package com.syleno.enduser.ui.screens.signup

import android.app.Application

import androidx.lifecycle.LiveData

import com.syleno.enduser.data.country.Country
import com.syleno.enduser.ui.base.BaseViewModel

import repository.CountryRepository
import repository.UserRepository

import io.reactivex.schedulers.Schedulers

import extensions.showError

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.Disposable

import livedata.SingleLiveEvent

import requests.SignUpRequest

class SignUpViewModel(
    mApplication: Application,
    private val userRepository: UserRepository,
    private val countryRepository: CountryRepository) : BaseViewModel() {
    /**
     * Fired with call() and no payload once sign-up completes; errors do not pass through it.
     */
    private val signUpEvent = SingleLiveEvent<Unit>()
    private val signUpEventLiveDada: LiveData<Unit> = signUpEvent
    private val countrySelection = SingleLiveEvent<Country?>()
    private val countryLiveData: LiveData<Country?> = countrySelection

    /**
     * Runs when the view model is created, so the country request and its progress dialog start
     * before the screen calls anything.
     */
    init {
        loadCountries()
    }

    val selectedCountry: LiveData<Country?>
        get() = countryLiveData

    fun getSignUpEvent(): LiveData<Unit> {
        return signUpEventLiveDada
    }


    /**
     * The default comes from the repository, not from the loaded list, and is nullable, so
     * observers of selectedCountry may receive null.
     */
    private fun selectDefaultCountry() {
        countrySelection.value =
            countryRepository.getDefaultCountry()
    }

    private fun loadCountries() {
        val disposable = countryRepository.getCountries()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(this::onCountriesLoadStarted)
            .doFinally(this::onCountriesLoadFinished)
            .subscribe(this::onCountriesLoaded, this::onCountriesError)
        disposeBag.add(disposable)
    }

    private fun onCountriesLoadStarted(disposable: Disposable) {
        showProgressDialog()
    }

    private fun onCountriesLoadFinished() {
        hideProgressDialog()
    }

    /**
     * The loaded list itself is unused here; a successful load only triggers the default
     * selection, while a failed load leaves selectedCountry unset.
     */
    private fun onCountriesLoaded(countries: List<Country>) {
        selectDefaultCountry()
    }

    private fun onCountriesError(throwable: Throwable) {
        throwable.showError()
    }

    fun signUpWithCompany(
        name: String,
        email: String,
        companyName: String,
        country: Country,
        phoneNumber: String,
        phoneCode: String,
        selectedCompanyId: Long,
        solvoVel: String
    ) {
        // The company variant carries a company id; the one without carries isSubscribed instead.
        // solvoVel is sent as referer in both.
        signUp(
            SignUpRequest.WithCompany(
                name = name,
                company = companyName,
                email = email,
                country = country,
                phone = phoneNumber,
                countryDialingCode = phoneCode,
                companyId = selectedCompanyId,
                referer = solvoVel
            )
        )
    }

    fun signUpWithoutCompany(
        name: String,
        email: String,
        country: Country,
        phoneNumber: String,
        phoneCode: String,
        isSubscribed: Boolean,
        solvoVel: String
    ) {
        signUp(
            SignUpRequest.WithoutCompany(
                name = name,
                email = email,
                country = country,
                phone = phoneNumber,
                countryDialingCode = phoneCode,
                isSubscribed = isSubscribed,
                referer = solvoVel
            )
        )
    }

    /**
     * Both public sign-up methods end here, so each variant gets the same threading, progress
     * handling and success event; emitSignUpSuccess takes no value, matching a stream that only
     * signals completion.
     */
    private fun signUp(signUpRequest: SignUpRequest) {
        val disposable = userRepository.signUp(signUpRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(this::onSignUpStarted)
            .doFinally(this::onSignUpFinished)
            .subscribe(this::emitSignUpSuccess, this::onSignUpError)
        disposeBag.add(disposable)
    }

    private fun onSignUpStarted(disposable: Disposable) {
        showProgressDialog()
    }

    private fun onSignUpFinished() {
        hideProgressDialog()
    }

    private fun emitSignUpSuccess() {
        signUpEvent.call()
    }

    private fun onSignUpError(throwable: Throwable) {
        // Sign-up errors are reported here.
        throwable.showError()
    }
}
