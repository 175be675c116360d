/*
 * Fetches survey questions through a repository and posts them into a LiveData of UserFeedbackVM,
 * where a null payload means no survey to show. Loading runs in launchSafely with progress shown;
 * an already-submitted survey also posts null, and other failures go to sendErrorMessage.
 */
package com.syleno.enduser.ui.screens.home.homeviewmodel_scopes

import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.ui.screens.home.HomeViewModel
import com.syleno.enduser.ui.screens.home.getSurveyQuestions
import com.syleno.enduser.ui.screens.home.view_models_controlers.UserFeedbackVM
import app.data.SurveyRepository

/**
 * Scope functions for user feedback survey in HomeViewModel.
 */


fun HomeViewModel.requestUserFeedbackExt(
    mSurveyRepository: SurveyRepository,
    _userFeedbackVM: MutableLiveData<UserFeedbackVM>,

) {

    // The default base-exception error display is turned off, so onError alone decides how each
    // failure is reported.
    launchSafely(
        showProgress = true,
        showBaseExceptionError = false,
        onError = { e ->
            // An already submitted survey clears the feedback state instead of reporting an error
            if (e is InternalException.SurveyAlreadySubmited) {
                _userFeedbackVM.postValue(UserFeedbackVM(null))
            } else {
                sendErrorMessage(e)
            }
        }
    ) {
        val fetchedFeedback = mSurveyRepository.getSurveyQuestions()
        _userFeedbackVM.postValue(UserFeedbackVM(fetchedFeedback))
    }
}

fun resetUserFeedbackVMExt(_userFeedbackVM: MutableLiveData<UserFeedbackVM>,) {



    // postValue hands the value to the main thread, so this may be called from any thread.
    _userFeedbackVM.postValue(UserFeedbackVM(null))
}
