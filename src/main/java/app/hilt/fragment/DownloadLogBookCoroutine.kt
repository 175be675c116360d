/*
 * Fetches a log book for the selected vehicle and option over a date range, runs the request on
 * Dispatchers.IO and then publishes the response body to the view model's downloadResponse and
 * clears progressVisible. The BaseViewModel's progress dialog is shown before and hidden after the
 * request only when isEnabled is true. DownloadLogBookCoroutine wraps the fetch as a coroutine
 * launch block that forwards its stored arguments.
 */
package app.hilt.fragment

import app.util2.AnalyticsTracker
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

suspend fun DownloadLogBookViewModel.fetchLogBook(
    isEnabled: Boolean, showProgress: BaseViewModel, startDate: LocalDateTime, endDate: LocalDateTime) {
    if (isEnabled) {
        showProgress.showProgressDialog()
    }

    val repository = tripsRepository
    // Kotlin's toString on a null receiver yields the text "null", so a missing vehicle or id
    // still sends a string here.
    val vehicleId = selectedVehicle.value?.id.toString()
    val format = selectedOption.value?.format

    // Execution returns to the caller's context after this block, so the writes below happen
    // there; an exception thrown by the request skips everything after it.
    val logbook: ResponseBody? = withContext(Dispatchers.IO) {
        repository.requestLogBook(vehicleId, startDate, endDate, format)
    }

    if (isEnabled) {
        showProgress.hideProgressDialog()
    }

    downloadResponse.value = logbook
    progressVisible.value = false

    /*analytics*/
    val map = mapOf("apiName" to "download_logbook")
    // Logged after every completed request, including when the returned body is null.
    AnalyticsTracker.logEvent(analytics, "logbook ", "apisuccess", map)
}

/**
 * The launch block of DownloadLogBookViewModel.downloadLogBook: runs [fetchLogBook] for the range.
 */
class DownloadLogBookCoroutine(
    private val isEnabled: Boolean,
    private val showProgress: BaseViewModel,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val model: DownloadLogBookViewModel,
    private val startDate: LocalDateTime,
    private val endDate: LocalDateTime
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        model.fetchLogBook(isEnabled, showProgress, startDate, endDate)
}
