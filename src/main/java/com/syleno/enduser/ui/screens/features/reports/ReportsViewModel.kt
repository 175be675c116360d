package com.syleno.enduser.ui.screens.features.reports

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.ui.base.BaseViewModel
import java.util.Locale
import app.data.ReportRepository
import java.util.ArrayList
import java.util.Calendar
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import kotlinx.coroutines.launch
import reports.FetchReportTypesJob
import reports.GenerateReportJob
import app.dates.DateHelpers

class ReportsViewModel(
    application: Application,
    val mReportsRepository: ReportRepository
) : BaseViewModel() {

    val secondReportList = MutableLiveData(ArrayList<Any?>())
    val firstReportList = MutableLiveData(ArrayList<Any>())

    @JvmField val reportTypes = MutableLiveData<Any?>()

    /** All records of the last generated report (= firstReportList). */
    val allReports: MutableLiveData<ArrayList<Any>>
        get() = firstReportList

    /** The records shown so far, a page at a time (= secondReportList). */
    val visibleReports: MutableLiveData<ArrayList<Any?>>
        get() = secondReportList


    /**
     * These LiveData live on the companion, so every ReportsViewModel instance shares them and
     * they outlive each one.
     */
    companion object{
        val firstStaticData = MutableLiveData<Any?>()
        val secondStaticData = MutableLiveData<Any?>()

        /** The same two (the date and vehicle listeners use these names). */
        val sFirstStaticData: MutableLiveData<Any?> get() = firstStaticData
        val sSecondStaticData: MutableLiveData<Any?> get() = secondStaticData
    }



    val calendar: Calendar = DateHelpers.createCalendar(application)


    /**
     * Read once at construction. The month follows Calendar and is zero-based, so January is 0.
     */
    var year = calendar.get(Calendar.YEAR)
    var month = calendar.get(Calendar.MONTH)
    var day = calendar.get(Calendar.DAY_OF_MONTH)

    /** Loads the report types (reports_list) into reportTypes and the DataHelper cache. */
    fun fetchReportTypes(showProgress: Boolean = true) {
        viewModelScope.launch(ViewModelExceptionHandler(this, this)) {
            FetchReportTypesJob(showProgress, this@ReportsViewModel, this@ReportsViewModel).execute()
        }
    }

    /**
     * Generates one report (report_generate) for the vehicle [vehicleId] between [from] and [to]
     * ("yyyy-MM-dd HH:mm:ss"); the records of the first result go to firstReportList.
     * [userId] is sent as the quoted pin, [clientUserId] as the result code.
     */
    fun getReport(reportId: Int, userId: String?, clientUserId: String?, vehicleId: Int?, from: String, to: String) {
        viewModelScope.launch(ViewModelExceptionHandler(this, this)) {
            GenerateReportJob(true, this@ReportsViewModel, this@ReportsViewModel, reportId, vehicleId?.toString() ?: "",
                userId, clientUserId?.toIntOrNull(), from, to).execute()
        }
    }
}
