package com.syleno.enduser.ui.screens.features.trips.simulator

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.ui.base.BaseAndroidViewModel
import app.preferences.AuthPreferences
import app.ixvevia.ViewState

class IxveViaViewModel(
    private val application: Application,
    preferencesManager: AuthPreferences,
    private val tripsRepository: ViewState
) : BaseAndroidViewModel(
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

    /** Whether the replay is playing (the animator's listeners set it; the same LiveData as runningLiveData). */
    @JvmField val isAnimating: MutableLiveData<Boolean> = runningLiveData

    /** The application, for formatting the replay's labels. */
    val app: Application get() = application

    /** The running distance at each point of the trip, as shown ("2.5 km"). */
    val distanceLabels = ArrayList<String>()

    /** The trip being replayed: its recorded points and the markers along it. */
    val tripData = TripData()

    /** The fleet, for the vehicle marker's icon and label. */
    val vehicleList = MutableLiveData<List<com.syleno.enduser.data.fleet.FleetList>>()

    /**
     * The screen box (in pixels) the vehicle may move in before the map follows it, and where the
     * map was anchored when it last followed.
     */
    var minX: Int = 0
    var maxX: Int = 0
    var minY: Int = 0
    var maxY: Int = 0
    var anchorX: Int = 0
    var anchorY: Int = 0
    var xOverlap: Int = 0
    var yOverlap: Int = 0

    init {
        // Set explicitly because MutableLiveData() starts with no value. This way observers first
        // receive false.
        runningLiveData.value = false
    }
}
