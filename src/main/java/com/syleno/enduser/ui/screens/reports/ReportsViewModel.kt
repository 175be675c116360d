/*
 * Loads report types and report results through ReportsRepository on the RxJava io scheduler and
 * hands the responses back on the Android main thread. Each response is exposed through LiveData
 * for the screens to observe. Report types are also copied into DataHelper, where ReportsActivity
 * later reads them as a cache. Result requests are tracked in pendingRequests so that starting a
 * new one disposes any earlier one. The companion LiveData objects are shared by every instance.
 */
package com.syleno.enduser.ui.screens.reports

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.network.apimodel.FleetVehicleModel
import com.syleno.enduser.network.apimodel.reports.ReportsResults
import com.syleno.enduser.network.apimodel.reports.ReportsResultsResponse
import com.syleno.enduser.network.apimodel.reports.ReportsType
import com.syleno.enduser.network.apimodel.reports.ReportsTypeResponse
import com.syleno.enduser.ui.base.BaseAndroidViewModel
import preferences.PreferencesManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import repositories.ReportsRepository
import utils.CalendarUtils
import utils.ErrorLogger
import java.util.Calendar

class ReportsViewModel(application: Application, preferencesManager: PreferencesManager, private val mReportsRepository: ReportsRepository) :
    BaseAndroidViewModel(application, preferencesManager) {

    /**
     * Holds no value until the first results response; filteredReportResults instead starts with
     * an empty list.
     */
    val reportResults: MutableLiveData<ArrayList<ReportsResults>?> =
        MutableLiveData()
    val filteredReportResults: MutableLiveData<ArrayList<ReportsResults>?> =
        MutableLiveData(ArrayList())
    /**
     * Tracks only report result requests; clear disposes every request it holds.
     */
    private val pendingRequests = CompositeDisposable()
    val reportTypes: MutableLiveData<ArrayList<ReportsType>?> =
        MutableLiveData()

    /**
     * The year, month and day are read once at construction and stay mutable so callers can move
     * the selected date.
     */
    val calendar: Calendar = CalendarUtils.getCalendar(application)
    var year = calendar.get(Calendar.YEAR)
    var month = calendar.get(Calendar.MONTH)
    var day = calendar.get(Calendar.DAY_OF_MONTH)

    fun fetchReportResults(
        report_id: Int,
        from_time: String?,
        to_time: String?,
        fleet_id: Int?,
        oneSecond: String?,
        report_result_type: String?
    ) {
        // Disposes any unfinished earlier results request, so a slow older response cannot arrive
        // after a newer one.
        if (pendingRequests.size() > 0) {
            pendingRequests.clear()
        }

        val disposable = mReportsRepository.getReports(
            report_id,
            from_time,
            to_time,
            fleet_id,
            oneSecond,
            report_result_type
        )
            .o(io.reactivex.schedulers.Schedulers.io())
            .s(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .q({ this.applyReportResults(it) }) { this.handleError(it) }
        compositeDisposable.a(disposable)
        // Kept here as well, so the next fetchReportResults call can cancel it.
        pendingRequests.add(disposable)
    }

    private fun applyReportResults(reportResponse: ReportsResultsResponse?) {
        // Only the first result entry is used. For example, with two entries only result[0]'s
        // records are applied. A null response, an empty result or a null report_result falls back
        // to a new empty list.
        if ((reportResponse?.result?.size ?: 0) > 0 && reportResponse?.result?.get(0)?.report_result != null) {
            reportResults.o(reportResponse.result?.get(0)?.report_result?.records)
            return
        }
        reportResults.o(ArrayList())
    }

    private fun handleError(throwable: Throwable) {
        onError(throwable)
    }

    fun fetchReportTypes() {
        // This clears result requests only when more than two are held; the types request itself
        // is never added to pendingRequests.
        if (pendingRequests.size() > 2) {
            pendingRequests.clear()
        }

        // The progress dialog shows on subscribe and hides on terminate, whether the request
        // succeeds or fails. Errors are logged before being passed to onError.
        val disposable = mReportsRepository.getReportTypes()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.doOnSubscribe { this.showProgress(it) }
            ?.doOnTerminate { this.hideProgress() }
            ?.subscribe({ this.applyReportTypes(it) }) { this.logError(it); this.handleError(it) }
        // The safe-call chain makes the disposable nullable, so it is stored only when one was
        // created.
        if (disposable != null) {
            compositeDisposable.a(disposable)
        }
    }

    private fun showProgress(disposable: Disposable) {
        showProgressDialog(true)
    }

    private fun hideProgress() {
        showProgressDialog(false)
    }

    private fun applyReportTypes(reportTypesResponse: ReportsTypeResponse?) {
        // The result is applied even when null, before the error code is checked.
        reportTypes.o(reportTypesResponse?.result)

        // Any errorCode other than 1 sends the response's error text, if there is one.
        if (reportTypesResponse?.errorCode != 1) {
            reportTypesResponse?.error?.let { sendErrorMessage(it) }
        }

        // The DataHelper cache is replaced only by a non-null list, so a null result keeps the
        // earlier cached types.
        reportTypesResponse?.result?.let {
            DataHelper.getInstance().setReportTypes(it)
        }
    }

    private fun logError(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }

    /**
     * Stored on the companion object, so this LiveData is shared by all instances and outlives any
     * single view model.
     */
    companion object {
        val fleetListLiveData: MutableLiveData<FleetVehicleModel.FleetList> =
            MutableLiveData()

        val calendarLiveData: MutableLiveData<Calendar?> =
            MutableLiveData()

    }
}
