/*
 * Backs the logbook download screen by keeping the date range, chosen format, vehicle, file Uri
 * and progress in LiveData, then calling the trip list repository to fetch the logbook file. The
 * constructor builds the format list with Excel selected and starts observing the end date text
 * and vehicle forever, so each change recomputes whether download is enabled. onDateRangeSelected
 * fills the displayed date texts, while the filter strings sent in the request come separately
 * from setStartDateFilter and setEndDateFilter. The repository reports progress back through
 * onProgress because this object passes itself as the callback.
 */
package com.syleno.enduser.ui.screens.trips.logbook.download

import android.app.Application
import android.net.Uri
import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.syleno.enduser.data.trips.DownLoadOptions
import com.syleno.enduser.network.apimodel.FleetVehicleModel
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import repository.TripListRepository
import progress.ProgressCallback
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.Date
import kotlin.math.abs
import okhttp3.ResponseBody
import utils.Analytics
import utils.applySchedulers
import utils.debounce
import utils.formatDate

class DownloadLogBookViewModel(
    private val mApplication: Application,
    private val mTripListRepository: TripListRepository
) : BaseViewModel(), ProgressCallback {
    private val _privacyDialogEvent = MutableLiveData(false)

    private val startDateInput = MutableLiveData<String>()
    val startDateText: LiveData<String> = startDateInput
    private val endDateInput = MutableLiveData<String>()
    val endDateText: LiveData<String> = endDateInput
    private val optionsInput = MutableLiveData<List<DownLoadOptions>>(emptyList())
    val downloadOptions: LiveData<List<DownLoadOptions>> = optionsInput
    private val downLoadApiLiveData = MutableLiveData<ResponseBody>()
    val apiResult: LiveData<ResponseBody> = downLoadApiLiveData
    private val vehicleSearchTextInput = PublishSubject.create<String>()
    val progressVisibility = MutableLiveData(false)
    private val fileUriInput = MutableLiveData<Uri>()
    val fileUri: LiveData<Uri> = fileUriInput
    private val downloadEnabledInput = MutableLiveData(false)
    val downloadEnabled: LiveData<Boolean> = downloadEnabledInput
    private val selectedOptionInput = MutableLiveData<DownLoadOptions>()
    val selectedOption: LiveData<DownLoadOptions> = selectedOptionInput
    private val startDateFilterInput = MutableLiveData<String>()
    val startDateFilter: LiveData<String> = startDateFilterInput
    private val endDateFilterInput = MutableLiveData<String>()
    private val progressPercentInput = MutableLiveData<Int>()
    val progressPercent: LiveData<Int> = progressPercentInput
    private val fleetVehicleInput = MutableLiveData<FleetVehicleModel.FleetList>()
    val fleetVehicle: LiveData<FleetVehicleModel.FleetList> = fleetVehicleInput
    /**
     * One observer is shared by the end date text and the vehicle, so a change to either
     * recomputes downloadEnabled.
     */
    private val refreshObserver: Observer<Any> = Observer { updateButtonState() }
    private val _dateRangeLiveData = MutableLiveData<Pair<Date, Date>>()
    val dateRange: LiveData<Pair<Date, Date>>
        get() = _dateRangeLiveData

    init {
        optionsInput.value = createDownloadOptions()

        // Typed search text passes through debounce(100) before it overwrites the current
        // vehicle's registration; with no vehicle set, the safe call leaves everything unchanged.
        vehicleSearchTextInput.debounce(100)
            .subscribe {
                updateRegistration(it)
            }.addTo(disposeBag)
        endDateText.observeForever(refreshObserver)
        fleetVehicle.observeForever(refreshObserver)

    }


    /**
     * List order matters: entry 0 (Excel) becomes the initial selection, set here as a side effect
     * before init stores the list.
     */
    private fun createDownloadOptions(): MutableList<DownLoadOptions> {
        val downLoadOption = mutableListOf<DownLoadOptions>()
        downLoadOption.add(
            DownLoadOptions(
                "Excel",
                "xlsx",
                "application/vnd.ms-excel",
                R.string.no_xls_viewer_installed,
                "downloadLogbookXls",
                true
            )
        )

        downLoadOption.add(
            DownLoadOptions(
                "PDF",
                "pdf",
                "application/pdf",
                R.string.no_pdf_viewer_installed,
                "downloadLogbookPdf",
                false
            )
        )

        selectedOptionInput.value = downLoadOption[0]
        return downLoadOption
    }

    private fun updateRegistration(registration: String) {
        fleetVehicleInput.value?.registration = registration
    }


    /**
     * Both values are needed, e.g. a picked date range with no vehicle still gives false; the
     * start date is not checked because onDateRangeSelected sets both texts together.
     */
    private fun updateButtonState() {
        downloadEnabledInput.value =
            endDateInput.value != null && fleetVehicleInput.value != null
    }

    /**
     * Only shows progress; the Disposable is not used here because downloadLogBook adds it to the
     * dispose bag.
     */
    private fun showProgress(subscription: Disposable) {
        progressVisibility.value = true
    }

    private fun onDownloadSuccess(result: ResponseBody) {
        downLoadApiLiveData.value = result
        progressVisibility.value = false
        Analytics.logEvent(
            mApplication,
            "logbook ",
            "apisuccess",
            mapOf("apiName" to "download_logbook")
        )
    }


    /**
     * Clears both the progress dialog and the visibility flag, passes the error to
     * sendErrorMessage, then logs a failure event.
     */
    private fun onDownloadError(error: Throwable) {
        hideProgressDialog()
        progressVisibility.value = false
        sendErrorMessage(error)
        Analytics.logEvent(
            mApplication,
            "logbook ",
            "apifailed",
            mapOf("apiName" to "download_logbook")
        )
    }

    fun setEndDateFilter(date: String) {
        endDateFilterInput.value = date
    }

    fun setFileUri(fileUri: Uri?) {
        fileUriInput.value = fileUri
    }

    fun setStartDateFilter(date: String) {
        startDateFilterInput.value = date
    }

    /**
     * Choosing another vehicle clears the stored file Uri, so the screen does not keep the
     * previous file.
     */
    fun setFleetVehicle(fleetVehicle: FleetVehicleModel.FleetList?) {
        fleetVehicleInput.value = fleetVehicle
        setFileUri(null)
    }

    fun onOptionSelected(downLoadOptions: DownLoadOptions) {
        selectedOptionInput.value = downLoadOptions
        Analytics.logEvent(
            mApplication,
            downLoadOptions.trackingName ?: "",
            "clicked",
            null
        )
    }

    /**
     * May be called off the main thread, hence postValue. Example: progress 512 of total 2048
     * gives 512*100/2048 = 25. A null total skips the update.
     */
    override fun onProgress(progress: Long, total: Long?, done: Boolean) {
        total?.let {
            val percent = (progress * 100 / it)
            progressPercentInput.postValue(abs(percent.toInt()))
        }
    }

    /**
     * The repository result is nullable, so every step is a safe call. The chain applies the
     * schedulers, shows progress on subscribe, routes the body or error to the handlers and keeps
     * the subscription in the dispose bag.
     */
    fun downloadLogBook() {
        mTripListRepository.downloadLogBook(
            fleetVehicle.value?.vehicleId.toString(),
            startDateFilterInput.value,
            endDateFilterInput.value,
            selectedOptionInput.value?.format,
            this
        )
            ?.applySchedulers()
            ?.doOnSubscribe(::showProgress)
            ?.subscribe(::onDownloadSuccess, ::onDownloadError)
            ?.run(::addToDisposeBag)
    }

    /**
     * Keeps the raw pair and writes each date formatted for display; the new end date text then
     * triggers the shared observer that updates downloadEnabled.
     */
    fun onDateRangeSelected(value: Pair<Date, Date>) {
        _dateRangeLiveData.value = value
        startDateInput.value = value.first.formatDate(mApplication)
        endDateInput.value = value.second.formatDate(mApplication)
    }


}
