/*
 * Holds settings screen state in LiveData fields and fetches subscription data through
 * SettingsRepository. loadSubscribeStatus and subscribeAlerts follow one pattern: run the
 * repository call on the io scheduler, deliver on the main thread, show a progress dialog while it
 * runs, then publish the result or the error message. Each subscription goes into the base dispose
 * bag so it is cleared with the view model. The getters hand out the mutable LiveData objects
 * themselves, so observers can also write to them.
 */
package com.syleno.enduser.ui.screens.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.syleno.enduser.network.apimodel.GetSubscribeStatusResponse
import com.syleno.enduser.network.apimodel.SubscribeAlertServiceResponse
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R

import repository.SettingsRepository

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

class SettingsViewModel(mSettingsRepository: SettingsRepository) : BaseViewModel() {
    /**
     * Three string resources returned unchanged by getResourceIds, in the order registration
     * number, vehicle description, vehicle name.
     */
    private val resourceIds = listOf(R.string.ct_registration_number,R.string.ct_vehicle_desc,R.string.ct_vehicle_name)
    private val settingsRepository = mSettingsRepository
    private val usernameState = MutableLiveData<String>()
    private val subscribeStatus = MutableLiveData<GetSubscribeStatusResponse.Result>()
    /**
     * Starts at 0 rather than null, so observers get an index at once, and it is exposed as
     * MutableLiveData so the screen can write it back.
     */
    private val selectedIndex = MutableLiveData<Int>(0)
    private val subscribeAlert = MutableLiveData<SubscribeAlertServiceResponse>()
    private val language =  MutableLiveData<String>()
    val languageLiveData:LiveData<String> = language

    val selectedIndexLiveData:MutableLiveData<Int>
        get() = selectedIndex

    fun getResourceIds():List<Int>{
        return resourceIds
    }

    fun getSubscribeStatus(): MutableLiveData<GetSubscribeStatusResponse.Result> {
        return subscribeStatus
    }

    fun getSubscribeAlert(): MutableLiveData<SubscribeAlertServiceResponse> {
        return subscribeAlert
    }

    fun getUsernameState(): MutableLiveData<String> {
        return usernameState
    }

    fun loadSubscribeStatus() {
        val disposable = settingsRepository.getSubscribeStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{
                showProgressDialog()
            }
            .doFinally {
                hideProgressDialog()
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    response?.let {
                        // An errorCode of 1 counts as success; any other code shows response.error
                        // if present, and a null response is ignored.
                        if (response.errorCode == 1) {
                            // Only the first element of the result list is published; a null
                            // result leaves subscribeStatus unchanged.
                            response.result?.let { result ->
                                subscribeStatus.value = result[0]
                            }
                        } else {
                            response.error?.let {
                                setErrorMessage(it)
                            }
                        }
                    }
                },
                { throwable ->
                    sendErrorMessage(throwable)
                }
            )
        addToDisposeBag(disposable)
    }




    fun setLanguage(language: String){
        this.language.value = language
    }

    /**
     * Sends publishToCloud and time to the repository and, on errorCode 1, publishes the whole
     * response rather than a part of it.
     */
    fun subscribeAlerts(publishToCloud:Boolean,time:String){

        val disposable = settingsRepository.subscribeAlert(publishToCloud,time)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{
                showProgressDialog()
            }
            .doFinally {
                hideProgressDialog()
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    response?.let {
                        if (response.errorCode == 1) {
                            // postValue queues the update for the main thread instead of setting
                            // it at once as loadSubscribeStatus does.
                            subscribeAlert.postValue(response)
                        } else {
                            response.error?.let {
                                setErrorMessage(it)
                            }
                        }
                    }
                },
                { throwable ->
                    sendErrorMessage(throwable)
                }
            )
        addToDisposeBag(disposable)

    }

}
