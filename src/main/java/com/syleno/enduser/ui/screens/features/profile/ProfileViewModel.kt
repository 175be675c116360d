/*
 * Holds the profile screen's application, auth preferences and profile repository, plus two
 * LiveData slots, pendingData and resultData, that accept values of any type.
 */
package com.syleno.enduser.ui.screens.features.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.ui.base.BaseViewModel
import app.preferences.AuthPreferences
import app.data.ProfileRepository

class ProfileViewModel(
    val app: Application,
    val preferencesManager: AuthPreferences,
    val mProfileRepository: ProfileRepository
) : BaseViewModel() {

    val pendingData = MutableLiveData<Any?>()

    val resultData = MutableLiveData<Any?>()

    /**
     * application and context both return the same app instance.
     */
    val application: Application get() = app

    val context: Application get() = app

    val profileRepository: ProfileRepository get() = mProfileRepository


}
