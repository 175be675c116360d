package com.syleno.enduser.ui.screens.features.nfc

import app.util2.AnalyticsTracker
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.devices.DeviceManager
import app.devices.SetupStatus
import app.devices.SetupStep
import app.data.FleetListRepository
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef

/**
 * Holds the setup-step statuses and the LiveData that the layout binds to for each step's views
 * and the main form.
 */
class AddDeviceViewModel constructor(
    private val application: Application,
    private val mAddDeviceViewRepository: DeviceManager,
    private val mFleetListRepository: FleetListRepository, ): BaseViewModel() {
    var usingDefaultNext = false
    /**
     * Fixed order of the setup steps. Every step in it gets a status entry in init.
     */
    val statusSteps: List<SetupStep> = listOf(SetupStep.SCANNING,
        SetupStep.VALIDATING,
        SetupStep.CONFIGURATION,
        SetupStep.APPLYSETTINGS,
        SetupStep.APPLYAPN,
        SetupStep.WAITINGSETTINGS,
        SetupStep.TESTING,
        SetupStep.FINISHINSTAL,
        SetupStep.GETTINGVEHICLES,
        SetupStep.SETUPFINISHED)
    /**
     * Starts with every step set to NOTSTARTED, so lookups for listed steps never return null.
     */
    private val stepStatuses = HashMap<SetupStep, SetupStatus>()

    /**
     * Bindings to show/hide views based on SetupStep and SetupStatus
     */

    val visibility1 = MutableLiveData(View.GONE)
    val visibility2 = MutableLiveData(View.GONE)
    val visibility3 = MutableLiveData(View.GONE)
    val visibility4 = MutableLiveData(View.GONE)
    val setupFinishedText = MutableLiveData(R.string.nfc_setup_finished)

    val visibility5 = MutableLiveData(View.GONE)
    val visibility6 = MutableLiveData(View.GONE)
    val visibility7 = MutableLiveData(View.GONE)
    val visibility8 = MutableLiveData(View.GONE)
    val gettingVehiclesText = MutableLiveData(R.string.nfc_getting_vehicles)

    val visibility9 = MutableLiveData(View.GONE)
    val visibility10 = MutableLiveData(View.GONE)
    val visibility11 = MutableLiveData(View.GONE)
    val visibility12 = MutableLiveData(View.GONE)
    val finishingIntsText = MutableLiveData(R.string.nfc_finishing_ints)

    val visibility13 = MutableLiveData(View.GONE)
    val visibility14 = MutableLiveData(View.GONE)
    val visibility15 = MutableLiveData(View.GONE)
    val visibility16 = MutableLiveData(View.GONE)
    val testingDeviceText = MutableLiveData(R.string.nfc_testing_device)

    val visibility17 = MutableLiveData(View.GONE)
    val visibility18 = MutableLiveData(View.GONE)
    val visibility19 = MutableLiveData(View.GONE)
    val visibility20 = MutableLiveData(View.GONE)
    val waitingSettingsText = MutableLiveData(StringRef(R.string.nfc_waiting_settings))

    val visibility21 = MutableLiveData(View.GONE)
    val visibility22 = MutableLiveData(View.GONE)
    val visibility23 = MutableLiveData(View.GONE)
    val visibility24 = MutableLiveData(View.GONE)
    val apnSettingsText = MutableLiveData(R.string.nfc_apn_settings)

    val visibility25 = MutableLiveData(View.GONE)
    val visibility26 = MutableLiveData(View.GONE)
    val visibility27 = MutableLiveData(View.GONE)
    val visibility28 = MutableLiveData(View.GONE)
    val applyingSettingsText = MutableLiveData(R.string.nfc_applying_settings)

    val visibility29 = MutableLiveData(View.GONE)
    val visibility30 = MutableLiveData(View.GONE)
    val visibility31 = MutableLiveData(View.GONE)
    val visibility32 = MutableLiveData(View.GONE)
    val downloadingText = MutableLiveData(R.string.nfc_downloading)

    val visibility33 = MutableLiveData(View.GONE)
    val visibility34 = MutableLiveData(View.GONE)
    val visibility35 = MutableLiveData(View.GONE)
    val visibility36 = MutableLiveData(View.GONE)
    val validatingDeviceText = MutableLiveData(R.string.nfc_validating_device)

    val visibility37 = MutableLiveData(View.GONE)
    val visibility38 = MutableLiveData(View.GONE)
    val visibility39 = MutableLiveData(View.GONE)
    val visibility40 = MutableLiveData(View.GONE)
    val scanningDeviceText = MutableLiveData(R.string.nfc_scanning_device)

    /** This is for the main view of the activity
     * Initially the scan button is hidden and the barcode button is shown
     */
    val scanButtonVisibility = MutableLiveData(View.GONE)
    val nextLabel = MutableLiveData(R.string.Next)
    val visibility41 = MutableLiveData(View.GONE)
    val barcodeText = MutableLiveData(R.string.barcode)
    val visibility42 = MutableLiveData(View.GONE)
    val odometerLabel = MutableLiveData(R.string.Odometer)
    val odometerHint = MutableLiveData(R.string.nfc_odometer)
    val barcodeButtonVisibility = MutableLiveData(View.VISIBLE)
    val visibility43 = MutableLiveData(View.GONE)

    private var odometerInput = ""
    val odometerText = MutableLiveData("")
    val odometerUnit = MutableLiveData(0)

    val navigationEvent = MutableLiveData<Any>()

    val errorEvent = MutableLiveData<Any>()

    val isProcessing = MutableLiveData(false)

    val closeEvent = MutableLiveData<Any>()

    /**
     * Mirrors each change of odometerText into odometerInput.
     */
    private val statusObserver: Observer<String> = Observer {
        odometerInput = it
    }

    init {
        for (step in statusSteps) {
            stepStatuses[step] = SetupStatus.NOTSTARTED
        }

        // observeForever needs no lifecycle owner, so the mirror runs whatever state the screen is
        // in.
        odometerText.observeForever(statusObserver)
    }

    /**
     * Hides only the flags listed here. The others keep their current value.
     */
    fun resetVisibility() {
        visibility40.value = View.GONE

        visibility37.value = View.GONE
        visibility38.value = View.GONE
        visibility36.value = View.GONE

        visibility33.value = View.GONE
        visibility34.value = View.GONE

        visibility32.value = View.GONE
        visibility29.value = View.GONE

        visibility30.value = View.GONE
        visibility28.value = View.GONE

        visibility25.value = View.GONE
        visibility26.value = View.GONE

        visibility24.value = View.GONE
        visibility21.value = View.GONE

        visibility22.value = View.GONE
        visibility20.value = View.GONE

        visibility17.value = View.GONE
        visibility18.value = View.GONE

        visibility16.value = View.GONE
        visibility13.value = View.GONE

        visibility14.value = View.GONE
        visibility9.value = View.GONE

        visibility10.value = View.GONE
        visibility11.value = View.GONE

        visibility12.value = View.GONE
    }

    var odometerMeters = ""
    var firstRun = true

    /**
     * Moves the form from odometer entry to the scan stage and stores the reading in meters.
     */
    fun onOdometerNext() {
        AnalyticsTracker.logEvent(application, "odometerNext", "clicked", null)

        // Convert the entered odometer value to meters
        odometerText.value?.let {
            odometerMeters = when (odometerUnit.value) {
                UNIT_KM -> {
                    (it.toDouble() * 1000).toString()
                }
                UNIT_MILES -> {
                    (it.toDouble() * 1609.344).toString()
                }
                else -> {
                    it
                }
            }
        }

        scanButtonVisibility.value = View.GONE
        visibility41.value = View.VISIBLE
        // With usingDefaultNext set, the label stays "Next" instead of switching to "scan".
        if (!usingDefaultNext) {
            nextLabel.value = R.string.scan
        }

        visibility42.value = View.VISIBLE
        odometerLabel.value = R.string.nfc_no_title
        odometerHint.value = R.string.scan_barcode

        barcodeButtonVisibility.value = View.GONE
        visibility43.value = View.GONE

        // Marks that the odometer stage has been passed at least once.
        firstRun = false
    }

    companion object {
        /**
         * Event codes checked by the activity's when blocks. Codes read by the same observer must
         * differ.
         */
        const val NAVIGATE_OPEN_BARCODE_SCANNER = 0
        const val NAVIGATE_OPEN_CAMERA_PERMISSIONS = 1

        /**
         * These must match the positions in the odometer unit spinner.
         */
        const val UNIT_KM = 0
        const val UNIT_MILES = 1

        const val DEVICE_ALREADY_ADDED = 2

        const val CLOSE_ACTIVITY = 3

        @JvmStatic
        fun markValidationFailed(model: AddDeviceViewModel) {
            model.stepStatuses[SetupStep.VALIDATING] = SetupStatus.FAILURE
            model.visibility35.value = View.GONE
            model.visibility34.value = View.VISIBLE
            model.visibility33.value = View.GONE
            model.visibility41.value = View.GONE
            model.scanButtonVisibility.value = View.VISIBLE
            model.nextLabel.value = R.string.try_again
            model.validatingDeviceText.value = R.string.nfc_error

            // Report the failed API call
            val params = mapOf("apiName" to "vehicle_selfinstall_device_available")
            AnalyticsTracker.logEvent(model.application, "addMyBoomerang", "apifailed", params)
        }
    }
}
