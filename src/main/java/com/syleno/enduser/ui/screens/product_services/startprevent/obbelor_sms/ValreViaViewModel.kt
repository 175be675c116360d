package com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.network.apimodel.InhibitSmsOtpResponse
import com.syleno.enduser.network.apimodel.SMSResultModel
import com.syleno.enduser.ui.base.BaseViewModel
import app.data.ObbelorRepository
import io.reactivex.rxkotlin.addTo
import extensions.applySchedulers
import util.PhoneNumberFormatter
import com.syleno.enduser.network.apimodel.NewBaseResponse

class ValreViaViewModel(
    private var mValreViaRepository: ObbelorRepository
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


    /*
     * The immobilise-by-SMS screen's calls: request a code for a vehicle, submit the code the
     * user typed, and poll the SMS result until it is delivered.
     */
    private val otpResult = MutableLiveData<NewBaseResponse<List<InhibitSmsOtpResponse>>?>()
    private val smsResultLive = MutableLiveData<SMSResultModel?>()
    private var waitingForSms = false

    fun otpResponse(): LiveData<NewBaseResponse<List<InhibitSmsOtpResponse>>?> = otpResult

    fun smsResult(): LiveData<SMSResultModel?> = smsResultLive

    fun isWaitingForSms(): Boolean = waitingForSms

    fun setWaitingForSms(waiting: Boolean) {
        waitingForSms = waiting
    }

    fun phoneNumber(): String = getSavedPhoneNumber()

    /** Asks the server to send the code for [vehicleId] to the account's phone. */
    fun requestOtp(vehicleId: Int) {
        mValreViaRepository.requestSmsCode(vehicleId)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressDialog(true) }
            .doFinally { showProgressDialog(false) }
            .subscribe({ waitingForSms = true }, { errorLive.value = it })
            .addTo(compositeDisposable)
    }

    /**
     * Submits the code; the reply (errorCode 1 done, 130 wrong code) goes to otpResponse, and on
     * success the SMS result is polled until the server reports it delivered.
     */
    fun triggerSms(vehicleId: String, code: String) {
        mValreViaRepository.submitOtpCode(vehicleId, code)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressDialog(true) }
            .doFinally { showProgressDialog(false) }
            .subscribe({ response ->
                otpResult.value = response
                if (response.errorCode == 1) {
                    waitingForSms = false
                    response.result?.firstOrNull()?.outMesage?.toIntOrNull()?.let { pollSmsResult(it) }
                }
            }, { errorLive.value = it })
            .addTo(compositeDisposable)
    }

    /** Polls the SMS result every 2 seconds, up to 10 times, until it reads "Delivered". */
    private fun pollSmsResult(smsId: Int) {
        io.reactivex.Observable.interval(0, 2, java.util.concurrent.TimeUnit.SECONDS)
            .take(10)
            .concatMap { mValreViaRepository.getSMSResult(smsId) }
            .takeUntil { it.result.equals("Delivered", true) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ smsResultLive.value = it }, { errorLive.value = it })
            .addTo(compositeDisposable)
    }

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
                // Errors go to errorLive
                errorLive.value = error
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
                // Errors go to errorLive
                errorLive.value = error
            }

        disposable.addTo(compositeDisposable)
    }

}
