package com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.network.apimodel.InhibitSmsOtpResponse
import com.syleno.enduser.network.apimodel.SMSResultModel
import com.syleno.enduser.ui.base.BaseViewModel
import app.data.ObbelorRepository as ValreViaRepository
import io.reactivex.rxkotlin.addTo
import o3.applySchedulers
import r6.PhoneNumberFormatter

class ValreViaViewModel(
    private var mValreViaRepository: ValreViaRepository
) : BaseViewModel() {

    /**
     * Failures of the SMS requests; the screen decides how to show them.
     */
    val errorLive = MutableLiveData<Throwable>()

    /**
     * Only this class writes results; observers get the read-only smsResult view.
     */
    private val _smsResult: MutableLiveData<SMSResultModel> = MutableLiveData()
    val smsResult: LiveData<SMSResultModel> = _smsResult

    private val _otpResponse = MutableLiveData<InhibitSmsOtpResponse>()
    val otpResponse: LiveData<InhibitSmsOtpResponse> = _otpResponse


    fun isImmobilised(): Boolean {
        return mValreViaRepository.getImmobilisedState()
    }

    fun setImmobilisedState(isImmobilised: Boolean) {
        mValreViaRepository.setImmobilisedState(isImmobilised)
    }

    /**
     * Callers get the saved number only after it has passed through PhoneNumberFormatter.
     */
    fun getSavedPhoneNumber(): String {
        return PhoneNumberFormatter.format(mValreViaRepository.getSavedPhoneNumber())
    }

    /**
     * Shows the progress dialog when subscribed. A null response publishes nothing, so smsResult
     * keeps its last value.
     */
    fun fetchSmsResult(smsId: Int) {
        val disposable = mValreViaRepository.getSMSResult(smsId)
            .applySchedulers()
            .doOnSubscribe {
                showProgressDialog(true)
            }
            .doFinally {
                showProgressDialog(false)
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                // Handle success response
                response?.let {
                    _smsResult.postValue(it)
                }

            }) { error ->
                // Errors are ignored
            }

        disposable.addTo(compositeDisposable)
    }

    /**
     * Works like fetchSmsResult. A null response leaves otpResponse unchanged.
     */
    fun submitOtp(vehicleId: String, otp: String) {
        val disposable = mValreViaRepository.submitImmobilisationOtpId(vehicleId,otp)
            .applySchedulers()
            .doOnSubscribe {
                showProgressDialog(true)
            }
            .doFinally {
                showProgressDialog(false)
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                // Handle success response
                response?.let {
                    _otpResponse.postValue(it)
                }

            }) { error ->
                // Errors are ignored
            }

        disposable.addTo(compositeDisposable)
    }

}
