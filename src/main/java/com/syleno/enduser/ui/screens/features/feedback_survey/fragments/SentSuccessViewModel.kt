/*
 * Backs the thank-you page with its message text and an isSent flag that starts false. On
 * creation, it launches a SentSuccessDelay task in a scope made for this view model, with no error
 * handler and no mode.
 */
package com.syleno.enduser.ui.screens.features.feedback_survey.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feedback.survey2.SentSuccessDelay
import launcher.CoroutineLauncher
import scopes.ViewModelScopes
import com.syleno.enduser.ui.base.BaseViewModel

class SentSuccessViewModel : BaseViewModel() {

    val mutableMessage = MutableLiveData<String>()

    @JvmField val message: LiveData<String> = mutableMessage

    private val mutableIsSent = MutableLiveData(false)

    val isSent: MutableLiveData<Boolean> = mutableIsSent

    init {
        CoroutineLauncher.launch(ViewModelScopes.createScope(this), null, null) { SentSuccessDelay(this@SentSuccessViewModel) }
    }
}
