/*
 * Holds the Protector screens' state and runs their network calls. Happy-button requests go
 * through fetchHappyButtons, which runs the repository call on an IO thread, shows a progress
 * dialog while it runs and posts the first result to happyButtons. protectorState hands out that
 * same LiveData under another name. Call-back registration goes through registerProtector and
 * postProtectorResult, which reduce the server answer to true or false in requestSuccess. The form
 * fields and subscribeRequested are plain LiveData that the screens write and observe, and
 * sendProtectorRequest passes the form values to app.protector.subscribeRequest inside
 * viewModelScope.
 */
package com.syleno.enduser.ui.screens.product_services.protector

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.syleno.enduser.network.apimodel.HappyButtonServiceResponseModel
import com.syleno.enduser.network.apimodel.ProtectorDetailsResponse
import com.syleno.enduser.ui.base.BaseViewModel
import app.data.ProductServiceRepository
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import com.syleno.enduser.extension.handleError
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class ProtectorViewModel(
    private val protectorRepository: ProductServiceRepository
) : BaseViewModel() {

    /**
     * Only fetchHappyButtons writes this. protectorState returns this same object, so observers of
     * either one see the same values.
     */
    val happyButtons = MutableLiveData<HappyButtonServiceResponseModel>()

    /*
     * The names the Protector screens (app.protector) use.
     */
    val repository: ProductServiceRepository
        get() = protectorRepository

    /** The result of a happy-button service request. */
    val protectorState: MutableLiveData<HappyButtonServiceResponseModel>
        get() = happyButtons

    /** True once a call-back request was accepted (false when the server answered otherwise). */
    val protectorEvent = MutableLiveData<Boolean>()

    /** The call-back form (the details screen binds these). */
    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val mobile = MutableLiveData("")

    /** Set when "subscribe now" asks for the call-back form. */
    val subscribeRequested = MutableLiveData<Boolean>()

    /**
     * Delegates to fetchHappyButtons with the arguments unchanged and in the same order.
     */
    fun sendHappyButtonVehicleServiceRequest(
        vehicleId: String, eventTimestamp: String, serviceId: String, latitude: String, longitude: String,
        gpsFix: String, mcc: String, mnc: String, lac: String, cid: String
    ) = fetchHappyButtons(vehicleId, eventTimestamp, serviceId, latitude, longitude, gpsFix, mcc, mnc, lac, cid)

    /**
     * Only sets the flag; no network call happens here.
     */
    fun subscribeProtector() {
        subscribeRequested.value = true
    }

    /** Sends the call-back request with the form's name and mobile number. */
    fun sendProtectorRequest() {
        // Any exception in the coroutine closes the progress dialog and is reported through
        // sendErrorMessage, so a failed request does not leave the dialog open. Null form values
        // are sent as empty strings.
        viewModelScope.launch(kotlinx.coroutines.CoroutineExceptionHandler { _, t -> hideProgressDialog(); sendErrorMessage(t) }) {
            app.protector.subscribeRequest(true, this@ProtectorViewModel, this@ProtectorViewModel,
                mobile.value.orEmpty(), firstName.value.orEmpty(), lastName.value.orEmpty())
        }
    }
    /**
     * postProtectorResult posts this value. It is true only when the first result's response is
     * exactly "Success".
     */
    val requestSuccess = MutableLiveData<Boolean>()
    private var disposable: Disposable? = null

    /**
     * Closes the progress dialog itself and reads only the first list element. A null list gives a
     * null result, and the nullable equals then yields false, so observers still get a value. The
     * comparison is case-sensitive, so "success" also gives false.
     */
    private fun postProtectorResult(resultList: List<ProtectorDetailsResponse>?) {
        showProgressDialog(false)
        val result = resultList?.get(0)
        requestSuccess.postValue(
            result?.response.equals("Success")
        )
    }

    fun fetchHappyButtons(
        vehicleId: String,
        eventTimestamp: String,
        serviceId: String,
        latitude: String,
        longitude: String,
        gpsFix: String,
        mcc: String,
        mnc: String,
        lac: String,
        cid: String
    ) {
        // subscribeOn and observeOn put the network work on an IO thread and the callbacks on the
        // main thread, where the dialog calls and postValue run. The subscription is added to
        // compositeDisposable.
        protectorRepository.triggerHappyButtonService(
            vehicleId, eventTimestamp, serviceId, latitude, longitude, gpsFix,
            mcc, mnc, lac,
            cid
        )
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { showProgressDialog(true) }?.doOnTerminate { showProgressDialog(false) }
            ?.subscribe(
                { response ->
                    response?.let { apiResult ->
                        if (apiResult.errorCode == 1) {
                            // errorCode 1 counts as success. The result is cast to a list and its
                            // first element is posted, or null is posted when the list itself is
                            // null.
                            val result = apiResult.result as List<HappyButtonServiceResponseModel>?
                            happyButtons.postValue(result?.get(0))
                        } else {
                            // For any other code, the server's error text is shown. If there is no
                            // error text, nothing is shown and happyButtons keeps its old value.
                            apiResult.error?.let { setErrorMessage(message = it) }
                        }
                    }
                },
                { throwable ->
                    handleError(throwable)
                }
            )?.addTo(compositeDisposable)

    }

    fun registerProtector(mobile: String, firstName: String, lastName: String) {
        // The progress dialog is opened directly here, not through doOnSubscribe.
        // It is closed when the request terminates.
        showProgressDialog(true)
        protectorRepository.submitProtectorDetails(mobile, firstName, lastName)
        // The subscription is stored in disposable and also added to compositeDisposable.
        disposable = protectorRepository.submitProtectorDetails(mobile, firstName, lastName)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnTerminate { showProgressDialog(false) }
            ?.subscribe(
                { response ->
                    response?.let {
                        // Uses the same success rule as fetchHappyButtons: errorCode 1 passes the
                        // list to postProtectorResult, and anything else shows the error text if
                        // there is any.
                        if (it.errorCode == 1) {
                            postProtectorResult(it.result)
                        } else {
                            it.error?.let { setErrorMessage(message = it) }
                        }
                    }
                },
                { th ->
                    handleError(th)
                }
            )?.addTo(compositeDisposable)
    }

}
