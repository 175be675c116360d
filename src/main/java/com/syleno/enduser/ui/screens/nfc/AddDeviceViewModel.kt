/*
 * Runs a step-by-step wizard for adding a device. The user enters an odometer reading and scans a
 * barcode, then the code validates the barcode, activates the device with the odometer value,
 * fetches the vehicle list, and shows a finished state after a delay. Each step's status is kept
 * in stepStatuses, and the screen is driven by many MutableLiveData fields that hold either View
 * visibility constants or string resource ids. Each network call is an RxJava chain that
 * subscribes on the io scheduler and delivers on the main thread, and each success handler starts
 * the next step, so the order is validate, install, fetch vehicles, finish. onBarcodeScanned
 * starts the chain, and onCleared disposes the current subscription and drops pending handler
 * callbacks.
 */
package com.syleno.enduser.ui.screens.nfc

import android.app.Application
import android.os.Handler
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.syleno.enduser.network.apimodel.FleetVehicleModel
import com.syleno.enduser.network.apimodel.VerificationCodeModel
import com.syleno.enduser.ui.base.BaseAndroidViewModel
import com.syleno.enduser.utils.strings.StringRef
import com.syleno.mantelematics.R
import h4.PreferencesManager
import k4.FleetListRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import com.syleno.enduser.extension.Analytics
import io.reactivex.schedulers.Schedulers
import pi.ParamFactory
import io.reactivex.disposables.Disposable
import qi.ListFactory
import util.VehicleIconMapper
import s5.AddDeviceRepository

/**
 * Keeps both repositories in private vals for the network steps and passes the application and
 * preferences manager to BaseAndroidViewModel.
 */
class AddDeviceViewModel(mApplication: Application, preferencesManager: PreferencesManager,
                         mAddDeviceViewRepository: AddDeviceRepository, mFleetListRepository: FleetListRepository) : BaseAndroidViewModel(mApplication, preferencesManager) {
    /**
     * Assigned in init, and used as the context argument of every Analytics.logEvent call in this
     * class.
     */
    private val application: Application

    private val addDeviceRepository = mAddDeviceViewRepository
    private val fleetListRepository = mFleetListRepository


    /**
     * retryIncompleteSteps walks this list in this order, so the order decides which unfinished
     * step it finds first.
     */
    private val steps = ListFactory.of(AddDeviceStep.SCANNING, AddDeviceStep.VALIDATING, AddDeviceStep.CONFIGURATION, AddDeviceStep.APPLYSETTINGS, AddDeviceStep.APPLYAPN, AddDeviceStep.WAITINGSETTINGS, AddDeviceStep.TESTING, AddDeviceStep.FINISHINSTAL, AddDeviceStep.GETTINGVEHICLES, AddDeviceStep.SETUPFINISHED)
    /**
     * init fills this with NOTSTARTED for every entry of steps, so a lookup for a listed step does
     * not return null before any handler runs.
     */
    private val stepStatuses: HashMap<AddDeviceStep, StepStatus> = HashMap()
    /**
     * The initial 8 is View.GONE, so the views bound to these fields start hidden; fields created
     * with an R.string id hold a text resource id, not a visibility.
     */
    val stepsVisible: MutableLiveData<Int> = MutableLiveData(8)
    val scanText: MutableLiveData<Int> = MutableLiveData(8)
    val progressVisibleLive: MutableLiveData<Int> = MutableLiveData(8)
    val odometerVisible: MutableLiveData<Int> = MutableLiveData(8)
    val barcodeLabel: MutableLiveData<Int> = MutableLiveData(R.string.nfc_setup_finished)
    val vehiclesDone: MutableLiveData<Int> = MutableLiveData(8)
    val vehiclesVisible: MutableLiveData<Int> = MutableLiveData(8)
    val vehiclesProgress: MutableLiveData<Int> = MutableLiveData(8)
    val vehiclesIconVisible: MutableLiveData<Int> = MutableLiveData(8)
    val vehiclesError: MutableLiveData<Int> = MutableLiveData(R.string.nfc_getting_vehicles)
    val installProgressVisible: MutableLiveData<Int> = MutableLiveData(8)
    val stepIconOne: MutableLiveData<Int> = MutableLiveData(8)
    val installDoneVisible: MutableLiveData<Int> = MutableLiveData(8)
    val finishIconVisible: MutableLiveData<Int> = MutableLiveData(8)
    val errorTitle: MutableLiveData<Int> = MutableLiveData(R.string.nfc_finishing_ints)
    val odometerHint: MutableLiveData<Int> = MutableLiveData(8)
    val scanLayoutVisible: MutableLiveData<Int> = MutableLiveData(8);
    val scanBarcodeText: MutableLiveData<Int> = MutableLiveData(8)
    val odometerField: MutableLiveData<Int> = MutableLiveData(8)
    val scanResult: MutableLiveData<Int> = MutableLiveData(R.string.nfc_testing_device)
    val apnIconVisible: MutableLiveData<Int> = MutableLiveData(8)
    val applySettingsIconVisible: MutableLiveData<Int> = MutableLiveData(8)
    val applySettingsVisible: MutableLiveData<Int> = MutableLiveData(8)
    val settingsIconVisible: MutableLiveData<Int> = MutableLiveData(8)
    /**
     * Wraps the resource id in StringRef rather than a raw Int, unlike the other text fields.
     */
    val waitingSettingsText: MutableLiveData<StringRef> = MutableLiveData(StringRef(R.string.nfc_waiting_settings))
    val settingsStepVisible: MutableLiveData<Int> = MutableLiveData(8)
    val settingsStepIconVisible: MutableLiveData<Int> = MutableLiveData(8)
    val stepTwoVisible: MutableLiveData<Int> = MutableLiveData(8)
    val stepTextThreeVisible: MutableLiveData<Int> = MutableLiveData(8)
    val stepThreeVisible: MutableLiveData<Int> = MutableLiveData(R.string.nfc_apn_settings)
    val apnVisible: MutableLiveData<Int> = MutableLiveData(8)
    val apnProgressVisible: MutableLiveData<Int> = MutableLiveData(8)
    val apnErrorVisible: MutableLiveData<Int> = MutableLiveData(8)
    val settingsDoneVisible: MutableLiveData<Int> = MutableLiveData(8)
    val applySettingsText: MutableLiveData<Int> = MutableLiveData(R.string.nfc_applying_settings)
    val stepIconTwo: MutableLiveData<Int> = MutableLiveData(8)
    val stepTextThree: MutableLiveData<Int> = MutableLiveData(8)
    val stepTextTwo: MutableLiveData<Int> = MutableLiveData(8)
    val downloadingVisible: MutableLiveData<Int> = MutableLiveData(8)
    val downloadingText: MutableLiveData<Int> = MutableLiveData(R.string.nfc_downloading)
    val errorMessage: MutableLiveData<Int> = MutableLiveData(8)
    val validationVisible: MutableLiveData<Int> = MutableLiveData(8)
    val validationProgress: MutableLiveData<Int> = MutableLiveData(8)
    val validationStepVisible: MutableLiveData<Int> = MutableLiveData(8)
    val validationError: MutableLiveData<Int> = MutableLiveData(R.string.nfc_validating_device)
    val scanStepIcon: MutableLiveData<Int> = MutableLiveData(8)
    val scanErrorVisible: MutableLiveData<Int> = MutableLiveData(8)
    val scanStepText: MutableLiveData<Int> = MutableLiveData(8)
    val scanningText: MutableLiveData<Int> = MutableLiveData(8)
    val scanningStepVisible: MutableLiveData<Int> = MutableLiveData(R.string.nfc_scanning_device)
    val nextButtonVisible: MutableLiveData<Int> = MutableLiveData(8)
    val nextButtonText: MutableLiveData<Int> = MutableLiveData(R.string.Next)
    val nextStepVisible: MutableLiveData<Int> = MutableLiveData(8)
    val waitingSettingsLive: MutableLiveData<Int> = MutableLiveData(R.string.barcode)
    val scanRowVisible: MutableLiveData<Int> = MutableLiveData(8)
    val progressVisible: MutableLiveData<Int> = MutableLiveData(R.string.Odometer)
    val setupDoneVisible: MutableLiveData<Int> = MutableLiveData(R.string.nfc_odometer)
    /**
     * Starts at 0, which is View.VISIBLE, and onOdometerNextClicked sets it to View.GONE once the
     * odometer has been entered.
     */
    val odometerUnit: MutableLiveData<Int> = MutableLiveData(0)
    val odometerTitle: MutableLiveData<Int> = MutableLiveData(8)

    /**
     * Holds only the latest subscription, and each step overwrites it. Install and vehicle fetch
     * start from the previous chain's success callback, after that chain has already delivered its
     * result.
     */
    private var disposable: Disposable? = null
    /**
     * A Handler built with no Looper uses the Looper of the constructing thread, so the posted
     * timeout and finish callbacks run there; onCleared removes them all.
     */
    private val handler = Handler()

    //wizard status variables
    val setupDoneLive: MutableLiveData<Boolean> = MutableLiveData()
    val progressLive: MutableLiveData<Int> = MutableLiveData()
    /**
     * Becomes true only in onSetupFinished, so observers can use it to tell that the whole wizard
     * has ended.
     */
    val validatingLive: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Receives the server's error text, the validation out_result, or a throwable's message,
     * depending on which failure path ran.
     */
    val errorText: MutableLiveData<String> = MutableLiveData()
    /**
     * Set by onBarcodeScanned and sent to both validate and install.
     */
    private var barcode: String = ""
    /**
     * Empty until setOdometerValue runs, which onOdometerNextClicked does for non-null input;
     * install sends whatever is stored at that moment.
     */
    private var odometerValue: String = ""
    val odometerInput: MutableLiveData<String> = MutableLiveData("")
    /**
     * Registered with observeForever in init, so it reacts to every odometerInput change without a
     * lifecycle owner.
     */
    private val odometerObserver = Observer<String> {
        onOdometerChanged(it)
    }
    /**
     * Selects the conversion in onOdometerNextClicked: 0 uses toMetric, 1 uses toImperial, and any
     * other value stores the raw input.
     */
    val odometerValueLive: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Becomes false after the first odometerNext click and is only readable from outside.
     */
    var isOdometerPending: Boolean = true
        private set
    /**
     * Set true by onBarcodeScanned and never reset here; while it is true, the timeout and
     * odometer paths leave the next button's label alone instead of switching it to try again or
     * scan.
     */
    var isScanned: Boolean = false
        private set

    /**
     * Looks for the first step in list order whose status is NOTSTARTED or FAILURE; if one exists,
     * it reruns the odometer-next logic once and hides all step views, and break stops the loop so
     * this never repeats per step. For example, after a failed validation, SCANNING is SUCCESS and
     * VALIDATING is FAILURE, so the second entry matches. If every step is SUCCESS or STARTED,
     * nothing happens.
     */
    private fun retryIncompleteSteps() {
        for (step in steps) {
            if (stepStatuses.get(step) == StepStatus.NOTSTARTED || stepStatuses.get(step) == StepStatus.FAILURE) {
                onOdometerNextClicked()
                resetStepViews()
                break
            }
        }
    }

    /**
     * A null, empty or whitespace-only input such as "  " hides the next button; any other text
     * shows it labelled Next.
     */
    private fun onOdometerChanged(odometer: String?) {
        if (odometer.isNullOrBlank()) {
            nextButtonVisible.value = View.GONE
        } else {
            nextButtonVisible.value = View.VISIBLE
            nextButtonText.value = R.string.Next
        }
    }

    /**
     * Posted 30 s after each retry click and acts only if SCANNING, or else APPLYSETTINGS, is
     * still STARTED at that moment; otherwise it does nothing.
     */
    private fun onScanTimeout() {
        val status = stepStatuses.get(AddDeviceStep.SCANNING)
        if (status == StepStatus.STARTED) {
            stepStatuses.put(AddDeviceStep.SCANNING, StepStatus.FAILURE)
            scanStepText.value = View.GONE
            scanErrorVisible.value = View.VISIBLE
            scanStepIcon.value = View.GONE
            if (!isScanned) {
                nextButtonVisible.value = View.VISIBLE
                nextButtonText.value = R.string.try_again
            }
            // scanningStepVisible holds a string resource id, so this swaps the step label to the
            // error text.
            scanningStepVisible.value = R.string.nfc_error
            nextStepVisible.value = View.VISIBLE
        } else if (stepStatuses.get(AddDeviceStep.APPLYSETTINGS) == StepStatus.STARTED) {
            stepStatuses.put(AddDeviceStep.APPLYSETTINGS, StepStatus.FAILURE)
            apnErrorVisible.value = View.GONE
            apnVisible.value = View.GONE
            apnProgressVisible.value = View.VISIBLE
            applySettingsText.value = R.string.nfc_error
            nextStepVisible.value = View.VISIBLE
            if (!isScanned) {
                nextButtonVisible.value = View.VISIBLE
                nextButtonText.value = R.string.try_again
            }
        }
    }

    /**
     * View.GONE is 8, so progressLive reads 8 here, between the 2 set by validation and the 9 set
     * by the finish step.
     */
    private fun startInstallation() {
        progressLive.value = View.GONE
        stepStatuses.put(AddDeviceStep.FINISHINSTAL, StepStatus.STARTED)
        nextButtonVisible.value = View.GONE
        nextStepVisible.value = View.GONE
        installProgressVisible.value = View.GONE
        stepIconOne.value = View.GONE
        installDoneVisible.value = View.VISIBLE
        finishIconVisible.value = View.VISIBLE
        errorTitle.value = R.string.nfc_finishing_ints
        // subscribeOn(io) runs the request off the main thread, and observeOn(main) makes the
        // callbacks run on the main thread, where LiveData.value may be set. If install returns
        // null, the safe calls leave disposable null and no callback ever runs.
        disposable = addDeviceRepository.install(barcode, odometerValue)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnSubscribe { onInstallSubscribe(it) }
                ?.doOnTerminate { onInstallTerminate() }
                ?.subscribe({ onInstallResponse(it) },
                        { onInstallError(it) })
    }

    /**
     * An errorCode of 1 counts as success and moves on to fetching vehicles. Any other code marks
     * the step failed, offers try again, and copies response.error only when it is non-null.
     */
    private fun onInstallResponse(response: VerificationCodeModel) {
        if (response.errorCode == 1) {
            stepStatuses.put(AddDeviceStep.FINISHINSTAL, StepStatus.SUCCESS)
            installDoneVisible.value = View.GONE
            stepIconOne.value = View.GONE
            installProgressVisible.value = View.VISIBLE
            Analytics.logEvent(application, "addMyBoomerang", "apisuccess",
                    mapOf(ParamFactory
                            .create("apiName", "vehicle_selfinstall_device_activate")))
            startFetchVehicles()
        } else {
            stepStatuses.put(AddDeviceStep.FINISHINSTAL, StepStatus.FAILURE)
            installDoneVisible.value = View.GONE
            stepIconOne.value = View.VISIBLE
            installProgressVisible.value = View.GONE
            nextButtonVisible.value = View.VISIBLE
            nextButtonText.value = R.string.try_again
            errorTitle.value = R.string.nfc_error
            nextStepVisible.value = View.GONE
            response.error?.let { errorText.value = it }
            Analytics.logEvent(application, "addMyBoomerang", "apifailed",
                    mapOf(ParamFactory
                            .create("apiName", "vehicle_selfinstall_device_activate")))
        }
    }

    /**
     * Handles a failed stream the same way as a non-1 errorCode, but takes the text from the
     * throwable's message.
     */
    private fun onInstallError(error: Throwable) {
        stepStatuses.put(AddDeviceStep.FINISHINSTAL, StepStatus.FAILURE)
        installDoneVisible.value = View.GONE
        stepIconOne.value = View.VISIBLE
        installProgressVisible.value = View.GONE
        nextButtonVisible.value = View.VISIBLE
        nextButtonText.value = R.string.try_again
        errorTitle.value = R.string.nfc_error
        nextStepVisible.value = View.GONE
        errorText.value = error.message
        Analytics.logEvent(application, "addMyBoomerang", "apifailed",
                mapOf(ParamFactory
                        .create("apiName", "vehicle_selfinstall_device_activate")))
    }

    /**
     * Marks GETTINGVEHICLES as STARTED and hides the next controls while the list loads.
     */
    private fun startFetchVehicles() {
        stepStatuses.put(AddDeviceStep.GETTINGVEHICLES, StepStatus.STARTED)
        vehiclesDone.value = View.GONE
        vehiclesVisible.value = View.GONE
        vehiclesProgress.value = View.VISIBLE
        vehiclesIconVisible.value = View.VISIBLE
        vehiclesError.value = R.string.nfc_getting_vehicles
        nextButtonVisible.value = View.GONE
        nextStepVisible.value = View.GONE
        // Same threading and null handling as the install chain; its callbacks decide whether the
        // wizard reaches the finish step.
        disposable = fleetListRepository.fetchVehicles()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnSubscribe { onFetchSubscribe(it) }
                ?.doOnTerminate { onFetchTerminate() }
                ?.subscribe({ onFetchVehiclesResponse(it) },
                        { onFetchVehiclesError(it) })
    }

    /**
     * An errorCode of 1 is the only path to startSetupFinish; otherwise the vehicles row shows an
     * error with try again.
     */
    private fun onFetchVehiclesResponse(response: FleetVehicleModel) {
        if (response.errorCode == 1) {
            stepStatuses.put(AddDeviceStep.GETTINGVEHICLES, StepStatus.SUCCESS)
            vehiclesProgress.value = View.GONE
            vehiclesVisible.value = View.GONE
            vehiclesDone.value = View.VISIBLE
            startSetupFinish()
        } else {
            stepStatuses.put(AddDeviceStep.GETTINGVEHICLES, StepStatus.FAILURE)
            vehiclesProgress.value = View.GONE
            vehiclesVisible.value = View.VISIBLE
            vehiclesDone.value = View.GONE
            nextButtonVisible.value = View.VISIBLE
            nextButtonText.value = R.string.try_again
            vehiclesError.value = R.string.nfc_error
            nextStepVisible.value = View.GONE
            response.error?.let { errorText.value = it }
        }

    }

    /**
     * Handles a failed stream like a non-1 errorCode, taking the text from the throwable's
     * message.
     */
    private fun onFetchVehiclesError(error: Throwable) {
        stepStatuses.put(AddDeviceStep.GETTINGVEHICLES, StepStatus.FAILURE)
        vehiclesProgress.value = View.GONE
        vehiclesVisible.value = View.VISIBLE
        vehiclesDone.value = View.GONE
        vehiclesError.value = R.string.nfc_error
        nextStepVisible.value = View.GONE
        nextButtonVisible.value = View.VISIBLE
        nextButtonText.value = R.string.try_again
        errorText.value = error.message
    }

    /**
     * Sets progressLive to 2 and shows the validation row with its progress indicator before the
     * request starts.
     */
    private fun startDeviceValidation() {
        progressLive.value = 2
        stepStatuses.put(AddDeviceStep.VALIDATING, StepStatus.STARTED)
        nextStepVisible.value = View.GONE
        nextButtonVisible.value = View.GONE
        errorMessage.value = View.GONE
        validationVisible.value = View.GONE
        validationProgress.value = View.VISIBLE
        validationStepVisible.value = View.VISIBLE
        validationError.value = R.string.nfc_validating_device
        // Disposes any earlier chain first, so a previous pending request cannot deliver into this
        // validation after a rescan.
        disposable?.dispose()
        disposable = addDeviceRepository.validate(barcode)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnSubscribe { onValidationSubscribe(it) }
                ?.doOnTerminate { onValidationTerminate() }
                ?.subscribe({ onValidationResponse(it) },
                        { onValidationError(it) })
    }

    private fun onValidationResponse(response: VerificationCodeModel) {
        // Reads out_result from the first result element; the safe calls yield null when result is
        // null.
        val out_result = response.result?.get(0)?.out_result
        // Success needs both errorCode 1 and out_result exactly equal to "Ok;Success"; a null
        // out_result compares as not equal.
        if ((response.errorCode == 1) && out_result.equals("Ok;Success")) {
            stepStatuses.put(AddDeviceStep.VALIDATING, StepStatus.SUCCESS)
            validationProgress.value = View.GONE
            validationVisible.value = View.GONE
            errorMessage.value = View.VISIBLE
            nextButtonVisible.value = View.GONE
            nextStepVisible.value = View.GONE
            // Installation starts before the success analytics event is logged.
            startInstallation()
            Analytics.logEvent(application, "addMyBoomerang", "apisuccess",
                    mapOf(ParamFactory
                            .create("apiName", "vehicle_selfinstall_device_available")))

        } else {
            stepStatuses.put(AddDeviceStep.VALIDATING, StepStatus.FAILURE)
            validationProgress.value = View.GONE
            validationVisible.value = View.VISIBLE
            errorMessage.value = View.GONE
            nextStepVisible.value = View.GONE
            nextButtonVisible.value = View.VISIBLE
            nextButtonText.value = R.string.try_again
            validationError.value = R.string.nfc_error
            // If out_result was the success string, the failure came from errorCode, so
            // response.error is shown when present. Otherwise out_result itself, which may be
            // null, becomes the message. For example, errorCode 0 with "Ok;Success" shows
            // response.error.
            if (out_result.equals("Ok;Success")) {
                response.error?.let { errorText.value = it }
            } else {
                errorText.value = out_result
            }
            Analytics.logEvent(application, "addMyBoomerang", "apifailed",
                    mapOf(ParamFactory
                            .create("apiName", "vehicle_selfinstall_device_available")))
        }
    }

    private fun onValidationError(error: Throwable) {
        stepStatuses.put(AddDeviceStep.VALIDATING, StepStatus.FAILURE)
        validationProgress.value = View.GONE
        validationVisible.value = View.VISIBLE
        errorMessage.value = View.GONE
        nextStepVisible.value = View.GONE
        nextButtonVisible.value = View.VISIBLE
        nextButtonText.value = R.string.try_again
        validationError.value = R.string.nfc_error
        errorText.value = error.message
        Analytics.logEvent(application, "addMyBoomerang", "apifailed",
                mapOf(ParamFactory
                        .create("apiName", "vehicle_selfinstall_device_available")))
    }

    /**
     * Called from init so every listed step has a status before any handler reads one.
     */
    private fun initStepStatuses() {
        for (step in steps) {
            stepStatuses.put(step, StepStatus.NOTSTARTED)
        }
    }

    private fun startSetupFinish() {
        // Progress 9 marks the final stage and hides the step list in favour of the finished view.
        progressLive.value = 9
        stepStatuses.put(AddDeviceStep.SETUPFINISHED, StepStatus.STARTED)
        nextStepVisible.value = View.GONE
        nextButtonVisible.value = View.GONE
        scanText.value = View.GONE
        stepsVisible.value = View.GONE
        progressVisibleLive.value = View.VISIBLE
        odometerVisible.value = View.VISIBLE
        barcodeLabel.value = R.string.nfc_setup_finished
        // The handler is bound to the Looper of the thread that built this class. onSetupFinished
        // follows 15000 ms (15 s) after the setup-finish step starts.
        handler.postDelayed({ onSetupFinished() }, 15000)
    }

    /**
     * Marks the wizard complete; observers of validatingLive see true here and nowhere else.
     */
    private fun onSetupFinished() {
        stepStatuses.put(AddDeviceStep.SETUPFINISHED, StepStatus.SUCCESS)
        progressVisibleLive.value = View.GONE
        stepsVisible.value = View.GONE
        scanText.value = View.VISIBLE
        validatingLive.value = true
    }

    /**
     * LiveData sends its current value to a new observeForever observer, so registering here calls
     * onOdometerChanged with "" at once and hides the next button.
     */
    init {
        application = mApplication
        initStepStatuses()
        odometerInput.observeForever(odometerObserver)
    }

    /**
     * Each click posts a new 30 s timeout; callbacks posted by earlier clicks stay queued until
     * they run or onCleared removes them.
     */
    fun onRetryClicked() {
        retryIncompleteSteps()
        handler.postDelayed({ onScanTimeout() }, 30000)
    }

    /**
     * Hides every step row, icon and the odometer field; called before a rescan and by retry so
     * the old step state does not stay on screen.
     */
    fun resetStepViews() {
        scanningText.value = View.GONE
        scanStepIcon.value = View.GONE
        scanErrorVisible.value = View.GONE
        validationStepVisible.value = View.GONE
        errorMessage.value = View.GONE
        validationVisible.value = View.GONE
        downloadingVisible.value = View.GONE
        stepIconTwo.value = View.GONE
        stepTextThree.value = View.GONE
        settingsDoneVisible.value = View.GONE
        apnVisible.value = View.GONE
        apnProgressVisible.value = View.GONE
        stepTextThreeVisible.value = View.GONE
        settingsStepVisible.value = View.GONE
        apnProgressVisible.value = View.GONE
        settingsIconVisible.value = View.GONE
        apnIconVisible.value = View.GONE
        applySettingsIconVisible.value = View.GONE
        odometerField.value = View.GONE
        odometerHint.value = View.GONE
        scanLayoutVisible.value = View.GONE
        installProgressVisible.value = View.GONE
        stepIconOne.value = View.GONE
        installDoneVisible.value = View.GONE
        finishIconVisible.value = View.GONE
    }

    fun onOdometerNextClicked() {
        Analytics.logEvent(application, "odometerNext", "clicked", null)
        val oValue = odometerInput.value
        if (oValue != null) {
            when (odometerValueLive.value) {
                0 -> {
                    setOdometerValue(VehicleIconMapper.toMetric(oValue.toDouble()))
                }
                1 -> {
                    setOdometerValue(VehicleIconMapper.toImperial(oValue.toDouble()))
                }
                else -> {
                    setOdometerValue(oValue)
                }
            }
        }
        nextButtonVisible.value = View.GONE
        nextStepVisible.value = View.VISIBLE
        if (!isScanned) {
            nextButtonText.value = R.string.scan
        }
        scanRowVisible.value = View.VISIBLE
        // progressVisible and setupDoneVisible hold string ids here, switching the titles to the
        // scan prompt.
        progressVisible.value = R.string.nfc_no_title
        setupDoneVisible.value = R.string.scan_barcode
        odometerUnit.value = View.GONE
        odometerTitle.value = View.GONE
        isOdometerPending = false

    }

    /**
     * Stores the string that startInstallation later sends to install.
     */
    fun setOdometerValue(odometer: String) {
        odometerValue = odometer
    }

    fun setOdometerHours(odometerHours: Double) {
    }

    fun setOdometerDistance(odometerDistance: Double) {
    }

    /**
     * Entry point after a successful scan: it records the barcode, marks SCANNING as SUCCESS, sets
     * progress to 1, and starts validation at once.
     */
    fun onBarcodeScanned(result: String) {

        // Clears all step views first, so state left by an earlier attempt does not stay visible.
        resetStepViews()
        isScanned = true
        stepStatuses.put(AddDeviceStep.SCANNING, StepStatus.SUCCESS)
        this.barcode = result
        scanningText.value = View.GONE
        scanningStepVisible.value = R.string.nfc_scanning_device
        scanStepText.value = View.GONE
        scanErrorVisible.value = View.GONE
        scanStepIcon.value = View.GONE
        nextButtonVisible.value = View.GONE
        nextStepVisible.value = View.GONE
        scanRowVisible.value = View.GONE
        odometerTitle.value = View.VISIBLE
        progressLive.value = 1
        setupDoneVisible.value = R.string.use_camera

        startDeviceValidation()

    }

    /**
     * Disposing stops delivery from the current chain, and removeCallbacksAndMessages(null) drops
     * the pending timeout and finish callbacks, so none of them fire after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /**
     * Used as the doOnSubscribe and doOnTerminate hooks of the three chains; their bodies are
     * empty, so they add no behaviour.
     */
    private fun onInstallSubscribe(disposable: Disposable) {
    }

    private fun onInstallTerminate() {
    }

    private fun onValidationSubscribe(disposable: Disposable) {
    }

    private fun onValidationTerminate() {
    }

    private fun onFetchSubscribe(disposable: Disposable) {
    }

    private fun onFetchTerminate() {
    }

}
