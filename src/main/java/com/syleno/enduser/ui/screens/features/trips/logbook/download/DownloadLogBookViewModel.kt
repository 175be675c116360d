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
import constants.DateConstants
import coroutines.CoroutineMode
import ct.utils.strings.StringRef
import app.hilt.fragment.DownloadLogBookCoroutine
import app.hilt.fragment.EmptyLogBookState
import app.hilt.fragment.ObserveFlowCoroutine
import event.MutableLiveEvent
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

    val startDateSource = MutableLiveData<String?>()
    val startDate: LiveData<String?> = startDateSource

    val endDateSource = MutableLiveData<String?>()
    val endDate: LiveData<String?> = endDateSource

    private val fileTypesSource = MutableLiveData<List<DownLoadOptions>>(emptyList())
    val fileTypes: LiveData<List<DownLoadOptions>> = fileTypesSource

    val optionsSource = MutableLiveData<List<DownLoadOptions>>()
    val options: LiveData<List<DownLoadOptions>> = optionsSource

    init {
        MutableLiveData(false)
    }

    val loading = MutableLiveData(false)

    private val errorSource = MutableLiveData<StringRef?>()
    val error: LiveData<StringRef?> = errorSource

    private val canDownload = MutableLiveData(false)
    val canDownloadState: LiveData<Boolean> = canDownload

    val selectedOptionSource = MutableLiveData<DownLoadOptions?>()
    val selectedOption: LiveData<DownLoadOptions?> = selectedOptionSource

    private val messageSource = MutableLiveData<StringRef?>()
    val message: LiveData<StringRef?> = messageSource

    val sharedSource = MutableLiveData<Uri?>()
    val shared: LiveData<Uri?> = sharedSource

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
        val emptyState = EmptyLogBookState
        // An initial empty-state event is queued at construction so the first observer receives
        // it.
        selectionEvents.setEvent(emptyState)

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
        selectedOptionSource.k(defaultOptions.first())

        fileTypesSource.k(defaultOptions)

        // This runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        CoroutineLauncher.launchDefault(viewModelScope, null, null, ObserveFlowCoroutine(this@DownloadLogBookViewModel, null), 3)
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
            loading.k(true)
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
        rangeSource.k(value)
        startDateSource.k(value.first.formatDate(DateConstants.DATE_dd_MM_yyyy_slashed_FORMATTER))
        endDateSource.k(value.second.formatDate(DateConstants.DATE_dd_MM_yyyy_slashed_FORMATTER))
    }
}
