package com.syleno.enduser.ui.screens.features.trips.simulator

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.ui.base.BaseViewModel2
import app.preferences.AuthPreferences
import app.ixvevia.ViewState

class IxveViaViewModel(
    private val application: Application,
    preferencesManager: AuthPreferences,
    private val tripsRepository: ViewState
) : BaseViewModel2(
    application,
    preferencesManager
) {
    /**
     * All counters start at 0 and are never reset here.
     */
    val tripPoints = ArrayList<Any>()
    var currentStep: Int = 0
    var totalSteps: Int = 0
    var speedMultiplier: Int = 0
    var elapsedSeconds: Int = 0
    var distanceMeters: Int = 0
    var lapCount: Int = 0
    var retryCount: Int = 0
    var pauseCount: Int = 0
    val runningLiveData = MutableLiveData<Boolean>()

    init {
        // Set explicitly because MutableLiveData() starts with no value. This way observers first
        // receive false.
        runningLiveData.value = false
    }
}
