/*
 * Holds the state of the add-device setup wizard: the odometer form, one group of visibility and
 * text LiveData per setup step, and a per-step status map. The layout binds to the numbered
 * visibilityN fields, while the app.devices step tasks and the activity's Java listeners use the
 * named @JvmField aliases, which refer to the same LiveData objects. A write through either name
 * therefore changes the same view. The flow runs from onOdometerNext, which converts the odometer
 * and switches the form to scanning, to startAvailabilityCheck and startScanTimeout. On failure,
 * markValidationFailed puts the form into its retry state. Events reach the activity through
 * navigationEvent, errorEvent, closeEvent, isProcessing and setupFinishedState.
 */
package com.syleno.enduser.ui.screens.features.nfc

import app.util2.AnalyticsTracker
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.devices.DeviceManager
import app.devices.ActivateErrorHandler
import app.devices.checkDeviceAvailability
import app.devices.scanTimeoutCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.devices.SetupStatus
import app.devices.SetupStep
import app.data.FleetListRepository
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef

/**
 * The application is kept as a public field because the analytics calls here, and in the static
 * helper, need a context.
 */
class AddDeviceViewModel constructor(
    @JvmField val application: Application,
    private val mAddDeviceViewRepository: DeviceManager,
    private val mFleetListRepository: FleetListRepository, ): BaseViewModel() {
    /**
     * When true, onOdometerNext leaves nextLabel as it is instead of switching it to the scan
     * label.
     */
    @JvmField var usingDefaultNext = false
    /**
     * Lists the ten steps in wizard order. The init block gives each of them a NOTSTARTED entry in
     * stepStatuses.
     */
    @JvmField val statusSteps: List<SetupStep> = listOf(SetupStep.SCANNING,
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
     * Holds one status per step. markValidationFailed writes FAILURE for VALIDATING, and the other
     * updates happen outside this class.
     */
    @JvmField val stepStatuses = HashMap<SetupStep, SetupStatus>()

    /**
     * Bindings to show/hide views based on SetupStep and SetupStatus
     */

    val visibility1 = MutableLiveData(View.GONE)
    /**
     * Each step has four visibility flags followed by its text resource. All start GONE until a
     * step task or the form shows them.
     */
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
    /**
     * This step's text holds a StringRef, while the text of every other step holds a plain
     * resource id, so writers must use the matching type.
     */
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
    /**
     * The odometer error footer. It is shown when the entered value cannot be parsed as a number
     * and cleared on a successful Next.
     */
    val visibility43 = MutableLiveData(View.GONE)

    /**
     * Copies the latest odometerText through statusObserver. Nothing else in this class reads it.
     */
    private var odometerInput = ""
    val odometerText = MutableLiveData("")
    /**
     * The spinner position, compared against UNIT_KM and UNIT_MILES. It starts at 0, which is
     * kilometres.
     */
    val odometerUnit = MutableLiveData(0)

    /**
     * Carries NAVIGATE_OPEN_BARCODE_SCANNER or NAVIGATE_OPEN_CAMERA_PERMISSIONS to the activity.
     * Other values are ignored there.
     */
    val navigationEvent = MutableLiveData<Any>()

    /*
     * The setup wizard's state as the step tasks of app.devices (availability check, activation,
     * vehicle list, setup finished, scan timeout, their error handlers) and the activity's click and
     * result listeners read and write it. Java callers use the fields directly.
     */
    /** The serial read from the device's barcode. */
    @JvmField var deviceSerial = ""
    /**
     * Another name for deviceSerial. Reading or writing either one affects the same string.
     */
    var scannedSerial: String
        get() = deviceSerial
        set(value) { deviceSerial = value }
    /** The repositories the step tasks call. */
    val addDeviceRepository: DeviceManager get() = mAddDeviceViewRepository
    val fleetListRepository: FleetListRepository get() = mFleetListRepository
    /** The message of the last failed step (the server's text when it sent one). */
    @JvmField val deviceErrorMessage = MutableLiveData<String?>()
    /**
     * A shared step counter that starts at 0. It is changed outside this class.
     */
    @JvmField val stepState = MutableLiveData(0)
    @JvmField val setupFinishedState = MutableLiveData(false)
    /** Whether the location hint is shown at all (set once the location check ran). */
    var locationHintEnabled = false
    /**
     * Starts GONE. locationHintEnabled, set from the activity's location fix, records whether the
     * hint may appear at all.
     */
    @JvmField val locationHint = MutableLiveData(View.GONE)
    // Scanning
    @JvmField val scanProgress = visibility39
    /**
     * Several aliases point at one object. For example, scanProgress and scanProgressVisibility
     * are both visibility39, so showing one shows the other.
     */
    @JvmField val scanProgressVisibility = visibility39
    @JvmField val scanActiveView = visibility38
    @JvmField val scanIdleView = visibility40
    @JvmField val scanHintVisibility = visibility42
    @JvmField val scanningTextRes = scanningDeviceText
    @JvmField val useCameraTextRes = barcodeText
    // Validating
    @JvmField val validatingDoneVisibility = visibility33
    @JvmField val validatingProgressVisibility = visibility35
    @JvmField val validatingIdleVisibility = visibility36
    @JvmField val validatingVisibility = visibility34
    @JvmField val validatingTextRes = validatingDeviceText
    // Configuration, settings, APN, testing
    @JvmField val configVisibility = visibility31
    @JvmField val settingsVisibility = visibility27
    @JvmField val apnVisibility = visibility23
    @JvmField val testVisibility = visibility15
    @JvmField val applySettingsProgress = visibility27
    @JvmField val applySettingsIdle = visibility28
    @JvmField val applySettingsSuccess = visibility25
    /**
     * Despite its name, this aliases a text LiveData holding a string resource id, not a
     * visibility flag.
     */
    @JvmField val applySettingsError = applyingSettingsText
    // Finishing the installation
    @JvmField val finishVisibility = visibility9
    @JvmField val finishProgressVisibility = visibility11
    @JvmField val finishIdleVisibility = visibility12
    @JvmField val finishPendingVisibility = visibility10
    @JvmField val finishStatusVisibility = visibility11
    @JvmField val finishButtonVisibility = visibility12
    @JvmField val finishStatusText = finishingIntsText
    @JvmField val installingLabel = visibility11
    @JvmField val installingTitle = visibility12
    // Getting the vehicles
    @JvmField val gettingVehiclesVisibility = visibility5
    @JvmField val gettingVehiclesLoading = visibility7
    @JvmField val gettingVehiclesHint = visibility8
    @JvmField val gettingVehiclesProgressVisibility = visibility7
    @JvmField val gettingVehiclesButtonVisibility = visibility8
    @JvmField val vehicleListView = visibility6
    @JvmField val vehicleEmptyView = visibility8
    // Setup finished
    @JvmField val setupFinishedVisibility = visibility1
    @JvmField val setupSuccessView = visibility1
    @JvmField val setupProgress = visibility3
    @JvmField val setupTitle = visibility4
    @JvmField val setupFinishedLabel = setupFinishedText
    // The form's buttons, instructions and error footer
    @JvmField val primaryButtonVisibility = scanButtonVisibility
    @JvmField val secondaryButtonVisibility = visibility41
    @JvmField val tryAgainButton = scanButtonVisibility
    @JvmField val tryAgainText = nextLabel
    @JvmField val retryVisibility = scanButtonVisibility
    @JvmField val retryTextRes = nextLabel
    @JvmField val errorVisibility = visibility43
    @JvmField val errorFooter = visibility43
    @JvmField val instructionsVisibility = visibility42
    @JvmField val titleVisibility = barcodeButtonVisibility
    @JvmField val statusVisibility = visibility43
    @JvmField val progressVisibility = visibility41
    /**
     * These error aliases reuse step text LiveData, so writing an error message also changes the
     * text of that step's row.
     */
    @JvmField val nfcErrorText = scanningDeviceText
    @JvmField val errorTitleRes = finishingIntsText
    @JvmField val errorTextRes = gettingVehiclesText

    /** The availability check failed (or the server refused the serial): the form offers a retry. */
    fun switchToFailedState() = markValidationFailed(this)

    /** Fails the step still running after 30 seconds (app.devices.scanTimeoutCoroutine). */
    fun startScanTimeout() {
        // Runs in viewModelScope, so the timeout is cancelled when the view model is cleared.
        viewModelScope.launch { scanTimeoutCoroutine() }
    }

    /**
     * Asks the server whether the scanned serial can be installed; on success the activation and
     * the rest of the setup follow (app.devices.checkDeviceAvailability).
     */
    fun startAvailabilityCheck() {
        // ActivateErrorHandler is added to the coroutine's context. The availability check is
        // cancelled together with viewModelScope.
        viewModelScope.launch(ActivateErrorHandler(this, false, this, 2), CoroutineStart.DEFAULT) {
            checkDeviceAvailability(true, this@AddDeviceViewModel, this@AddDeviceViewModel)
        }
    }

    val errorEvent = MutableLiveData<Any>()

    val isProcessing = MutableLiveData(false)

    val closeEvent = MutableLiveData<Any>()

    /**
     * Mirrors every odometerText value into odometerInput.
     */
    private val statusObserver: Observer<String> = Observer {
        odometerInput = it
    }

    init {
        for (step in statusSteps) {
            stepStatuses[step] = SetupStatus.NOTSTARTED
        }

        // Registered with observeForever, so the observer runs without a lifecycle owner and gets
        // every value, starting with the current empty string.
        odometerText.observeForever(statusObserver)
    }

    /**
     * Sets to GONE the listed flags in groups 9 to 40. Groups 1 to 8 (finished and getting
     * vehicles), and any flag not listed, keep their current value.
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

    /**
     * Holds the odometer as the text of a Double in metres for km and miles input, or the raw text
     * for any other unit. It stays empty until onOdometerNext succeeds.
     */
    @JvmField var odometerMeters = ""
    /**
     * Set false after the first successful Next and never set back to true here.
     */
    @JvmField var firstRun = true

    fun onOdometerNext() {
        AnalyticsTracker.logEvent(application, "odometerNext", "clicked", null)

        // Convert the entered odometer value to meters
        odometerText.value?.let {
            // Worked examples: "12.5" with UNIT_KM becomes "12500.0", and "1" with UNIT_MILES
            // becomes "1609.344". A null odometerText skips the conversion entirely and keeps the
            // earlier odometerMeters.
            odometerMeters = when (odometerUnit.value) {
                UNIT_KM -> {
                    // An unparseable value such as "abc" shows the error footer, and return then
                    // leaves onOdometerNext, so the form stays on the odometer page.
                    val km = it.toDoubleOrNull() ?: run { visibility43.value = View.VISIBLE; return }
                    (km * 1000).toString()
                }
                UNIT_MILES -> {
                    val miles = it.toDoubleOrNull() ?: run { visibility43.value = View.VISIBLE; return }
                    (miles * 1609.344).toString()
                }
                else -> {
                    // For any other unit position, the text is stored unconverted and not
                    // validated.
                    it
                }
            }
        }

        // Switches the form from the odometer page to the scanning page. It shows the scan button
        // and hints, retitles the fields and hides the barcode button and the error footer.
        scanButtonVisibility.value = View.VISIBLE
        visibility41.value = View.VISIBLE
        if (!usingDefaultNext) {
            nextLabel.value = R.string.scan
        }

        visibility42.value = View.VISIBLE
        odometerLabel.value = R.string.nfc_no_title
        odometerHint.value = R.string.scan_barcode

        barcodeButtonVisibility.value = View.GONE
        visibility43.value = View.GONE

        firstRun = false
    }

    companion object {
        /**
         * Both navigation codes travel on navigationEvent, so they only need to differ from each
         * other.
         */
        const val NAVIGATE_OPEN_BARCODE_SCANNER = 0
        const val NAVIGATE_OPEN_CAMERA_PERMISSIONS = 1

        /**
         * These must match the spinner positions, because onItemSelected stores the raw position.
         */
        const val UNIT_KM = 0
        const val UNIT_MILES = 1

        /**
         * DEVICE_ALREADY_ADDED and CLOSE_ACTIVITY use their own LiveData, errorEvent and
         * closeEvent.
         */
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
            // The apifailed event carries the API name as its only parameter, so failures can be
            // grouped by endpoint.
            AnalyticsTracker.logEvent(model.application, "addMyBoomerang", "apifailed", params)
        }
    }
}
