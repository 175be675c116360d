/*
 * Loads the country list as soon as it is built and hands that list to countriesMutable, followed
 * by the repository's default country. It sends OTP requests by email or by phone and reports
 * either the request that was sent or the error. Each Rx chain shows the progress dialog when it
 * starts, hides it when it ends, and is kept in the dispose bag. Screens only see read-only
 * LiveData views, so every write goes through this class.
 */
package com.syleno.enduser.ui.screens.forgotdetails

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.requests.account.RequestOtpData
import com.syleno.enduser.ui.base.BaseViewModel
import k4.CountryRepository
import k4.UserRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import com.syleno.enduser.extension.ClickDebouncer
import io.reactivex.schedulers.Schedulers
import util.SingleLiveEvent

class ForgotDetailsViewModel(
    application: Application,
    private val userRepository: UserRepository,
    private val countryRepository: CountryRepository
) : BaseViewModel() {

    private val otpResultMutable = SingleLiveEvent<RequestOtpData>()
    val otpResult: LiveData<RequestOtpData> = otpResultMutable

    private val errorMutable = SingleLiveEvent<Throwable>()
    val errors: LiveData<Throwable> = errorMutable

    private val countryMutable = SingleLiveEvent<Country>()
    val country: LiveData<Country> = countryMutable

    private val countriesMutable = MutableLiveData<List<Country>>()
    val countries: LiveData<List<Country>> = countriesMutable

    private val selectedCountryMutable = MutableLiveData<Country>()
    val selectedCountry: LiveData<Country> = selectedCountryMutable

    init {
        // Loading starts in the constructor, so the countries arrive without the screen having to
        // ask for them.
        loadCountries()
    }

    private fun loadCountries() {
        val disposable = countryRepository.getCountries()
            .o(Schedulers.io())
            .s(AndroidSchedulers.mainThread())
            .g { showProgressDialog() }
            .e { hideProgressDialog() }
            .q(
                {
                    countriesMutable.o(it)
                    // The default country is published only from the first lambda, after the list
                    // has been handed over, so it never arrives before the list.
                    postDefaultCountry()
                },
                {
                    // The second lambda sends load failures to ClickDebouncer.handleError rather
                    // than to errors, so observers of errors never see a failed country load.
                    ClickDebouncer.handleError(it)
                }
            )
        disposeBag.a(disposable)
    }

    private fun postDefaultCountry() {
        countryMutable.o(countryRepository.getDefaultCountry())
    }

    private fun requestOtp(requestOtpData: RequestOtpData) {
        val disposable = userRepository.requestOtp(requestOtpData)
            .o(AndroidSchedulers.mainThread())
            .j(Schedulers.io())
            .f { showProgressDialog() }
            .d { hideProgressDialog() }
            .c { hideProgressDialog() }
            .m(
                { otpResultMutable.o(requestOtpData) },
                { errorMutable.o(it) }
            )
        addToDisposeBag(disposable)
    }

    fun requestOtpByEmail(email: String, country: Country) {
        requestOtp(RequestOtpData.Email(email, country))
    }

    fun requestOtpByPhone(phoneCode: String, phoneNumber: String, country: Country) {
        requestOtp(RequestOtpData.Phone(phoneCode, phoneNumber, country))
    }

    /**
     * The selection is only recorded here. The OTP requests take their country as an explicit
     * argument, so they do not read selectedCountry.
     */
    fun selectCountry(country: Country) {
        selectedCountryMutable.o(country)
    }
}
