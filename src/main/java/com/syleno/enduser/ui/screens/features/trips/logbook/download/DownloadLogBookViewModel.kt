package com.syleno.enduser.ui.screens.features.trips.logbook.download

import android.app.Application
import android.net.Uri
import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.data.trips.DownLoadOptions
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import com.syleno.mantelematics.R
import common.formatDate
import app.datetime.DateConstants
import coroutines.CoroutineMode
import ct.utils.strings.StringRef
import app.hilt.fragment.DownloadLogBookCoroutine
import app.hilt.fragment.EmptyLogBookState
import app.hilt.fragment.ObserveFlowCoroutine
import events.MutableLiveEvent
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import launcher.CoroutineLauncher
import app.data.DataListener
import app.trips.TripResultBuilder

/**
 * application may be null.
 */
class DownloadLogBookViewModel (
    private val application: Application?,
    private val mTripsRepository: DataListener
) : BaseViewModel() {
    /** The application context, for analytics and file sharing (the view model is always built with one). */
    val context: android.content.Context get() = requireNotNull(application)

    /** The trips repository, for the download call (app.hilt.fragment.fetchLogBook). */
    val tripsRepository: DataListener get() = mTripsRepository

    /** The vehicle the logbook is for, chosen in the vehicle picker. */
    val mutableSelectedVehicle: MutableLiveData<com.syleno.enduser.data.fleet.FleetList?> get() = sharedSource
    val selectedVehicle: LiveData<com.syleno.enduser.data.fleet.FleetList?> get() = sharedSource

    /** The file formats offered (Excel, PDF), with the chosen one marked. */
    val mutableDownloadOptions: MutableLiveData<List<DownLoadOptions>> get() = fileTypesSource
    val downloadOptions: LiveData<List<DownLoadOptions>> get() = fileTypesSource

    /**
     * The downloaded file body (options), the file it was saved to (error: the fragment opens it
     * when it is set; a new choice clears it) and the download's progress in percent (message).
     */
    val downloadResponse: MutableLiveData<okhttp3.ResponseBody?> get() = optionsSource
    val downloadLogBook: LiveData<Uri?> get() = errorSource
    val downloadProgress: MutableLiveData<Int?> get() = messageSource
    val progressVisible: MutableLiveData<Boolean> get() = loading

    /** The context analytics events are logged with. */
    val analytics: android.content.Context get() = context

    /** The (end date, vehicle) pairs whose completeness decides whether the download is enabled. */
    val eventFlow: kotlinx.coroutines.flow.Flow<Any?> get() = combinedState

    /**
     * The download is possible once the date range and the vehicle are both chosen.
     */
    fun observeFlowItem(item: Any?) {
        val pair = item as kotlin.Pair<*, *>?
        canDownload.value = rangeSource.value != null && pair?.first != null && pair.second != null
    }

    fun startDownload() = downloadLogBook()

    val startDateSource = MutableLiveData<String?>()
    val startDate: LiveData<String?> = startDateSource

    val endDateSource = MutableLiveData<String?>()
    val endDate: LiveData<String?> = endDateSource

    val fileTypesSource = MutableLiveData<List<DownLoadOptions>>(emptyList())
    val fileTypes: LiveData<List<DownLoadOptions>> = fileTypesSource

    val optionsSource = MutableLiveData<okhttp3.ResponseBody?>()
    val options: LiveData<okhttp3.ResponseBody?> = optionsSource

    init {
        MutableLiveData(false)
    }

    val loading = MutableLiveData(false)

    val errorSource = MutableLiveData<Uri?>()
    val error: LiveData<Uri?> = errorSource

    @JvmField val canDownload = MutableLiveData(false)
    val canDownloadState: LiveData<Boolean> = canDownload

    val selectedOptionSource = MutableLiveData<DownLoadOptions?>()
    val selectedOption: MutableLiveData<DownLoadOptions?> = selectedOptionSource

    private val messageSource = MutableLiveData<Int?>()
    val message: LiveData<Int?> = messageSource

    val sharedSource = MutableLiveData<com.syleno.enduser.data.fleet.FleetList?>()
    val shared: LiveData<com.syleno.enduser.data.fleet.FleetList?> = sharedSource

    /**
     * combine emits only after both endDate and shared have produced a value. A LiveData with no
     * value emits nothing as a flow.
     */
    val combinedState: Flow<Any?> = combine(
        endDate.asFlow(),
        shared.asFlow(),
        TripResultBuilder(1, null)
    )

    val selectionEvents: MutableLiveEvent<Any> = MutableLiveEvent()

    init {
        val emptyState = EmptyLogBookState.INSTANCE
        // An initial empty-state event is queued at construction so the first observer receives
        // it.
        selectionEvents.setValue(emptyState)

        // Initialize with default download options
        val defaultOptions = listOf(
            DownLoadOptions(
                "Excel",
                "xlsx",
                "application/vnd.ms-excel",
                R.string.no_xls_viewer_installed,
                "downloadLogbookXls",
                true
            ),
            DownLoadOptions(
                "PDF",
                "pdf",
                "application/pdf",
                R.string.no_pdf_viewer_installed,
                "downloadLogbookPdf",
                false
            )
        )

        // The first entry (Excel, "xlsx") is preselected, so list order decides the default.
        selectedOptionSource.setValue(defaultOptions.first())

        fileTypesSource.setValue(defaultOptions)

        // This runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        CoroutineLauncher.launch(viewModelScope, null, null, ObserveFlowCoroutine(this@DownloadLogBookViewModel, null))
    }

    /** Holds currently selected date range */
    private val rangeSource = MutableLiveData<Pair<LocalDateTime, LocalDateTime>>()
    val range: MutableLiveData<Pair<LocalDateTime, LocalDateTime>> = rangeSource

    fun downloadLogBook() {
        val currentRange = rangeSource.value
        val rangeStart = currentRange?.first
        val rangeEnd = currentRange?.second

        // Unless both ends of the range are set, nothing happens and loading keeps its current
        // value.
        if (rangeStart != null && rangeEnd != null) {
            // loading is raised before launching. Failures inside the coroutine are passed to
            // ViewModelExceptionHandler.
            loading.setValue(true)
            CoroutineLauncher.launch(
                viewModelScope,
                ViewModelExceptionHandler(this@DownloadLogBookViewModel, this@DownloadLogBookViewModel),
                CoroutineMode.DEFAULT,
                DownloadLogBookCoroutine(false, this@DownloadLogBookViewModel, null, this@DownloadLogBookViewModel, rangeStart, rangeEnd)
            )
        }
    }

    /**
     * The range is stored first, then both ends are formatted with the slashed day/month/year
     * formatter for display.
     */
    fun setDateRange(value: Pair<LocalDateTime, LocalDateTime>) {
        rangeSource.setValue(value)
        startDateSource.setValue(value.first.formatDate(DateConstants.DATE_dd_MM_yyyy_slashed_FORMATTER))
        endDateSource.setValue(value.second.formatDate(DateConstants.DATE_dd_MM_yyyy_slashed_FORMATTER))
    }
}
