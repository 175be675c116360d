/*
 * Holds the confirmation text and a finished flag that turns true five seconds after the view
 * model is constructed.
 */
package com.syleno.enduser.ui.screens.feedback_survey.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.ui.base.BaseViewModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class SentSuccessViewModel: BaseViewModel() {

    private val mutableMessage = MutableLiveData<String>()
    val message : LiveData<String> = mutableMessage

    private val mutableFinished = MutableLiveData<Boolean>(false)
    val finished : LiveData<Boolean> = mutableFinished

    init {
        // The countdown starts at construction, not when a message is set. Observable.timer emits
        // on a background scheduler by default, so postValue is used instead of setting value.
        Observable.timer(5000, TimeUnit.MILLISECONDS)
            .subscribe {
                mutableFinished.postValue(true)
            }?.let { addToDisposeBag(it) }
    }

    fun setMessage(value: String) {
        mutableMessage.value = value
    }
}
