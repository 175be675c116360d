package com.syleno.enduser.ui.screens.features.reports

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.ui.base.BaseViewModel
import java.util.Locale
import app.data.ReportRepository
import java.util.ArrayList
import java.util.Calendar

class ReportsViewModel(
    application: Application,
    val mReportsRepository: ReportRepository
) : BaseViewModel() {

    val secondReportList = MutableLiveData(ArrayList<Any?>())
    val firstReportList = MutableLiveData(ArrayList<Any>())

    val reportTypes = MutableLiveData<Any?>()


    /**
     * These LiveData live on the companion, so every ReportsViewModel instance shares them and
     * they outlive each one.
     */
    companion object{
        val firstStaticData = MutableLiveData<Any?>()
        val secondStaticData = MutableLiveData<Any?>()
    }



    val calendar: Calendar = Calendar.getInstance(Locale.getDefault())


    /**
     * Read once at construction. The month follows Calendar and is zero-based, so January is 0.
     */
    var year = calendar.get(Calendar.YEAR)
    var month = calendar.get(Calendar.MONTH)
    var day = calendar.get(Calendar.DAY_OF_MONTH)
}
