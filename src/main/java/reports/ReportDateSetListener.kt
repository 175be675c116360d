/*
 * Handles a day chosen in a report date picker, where mode 0 means the end date and any other mode
 * means the start date. The day is written to the fragment's date fields and bound text, after
 * which the fragment refreshes or realigns the end date.
 */
package reports

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.syleno.enduser.ui.screens.features.reports.ReportsViewModel
import util.MiscUtils
import java.util.Calendar
import java.util.TimeZone
import app.dates.DateHelpers

internal class ReportDateSetListener(fragment: ReportsFragment, type: Int) :
    DatePickerDialog.OnDateSetListener {

    private val mFragment: ReportsFragment = fragment
    private val mType: Int = type

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        when (mType) {
            0 -> mFragment.context?.let {
                val endDate = DateHelpers.createCalendar(it)
                // Last second of the day, so records from the whole chosen day fall inside the
                // range.
                endDate.set(year, month, day, 23, 59, 59)
                MiscUtils.setDateText(mFragment.binding.endDate, endDate)
                mFragment.mEndDate = endDate
                if (mFragment.mStartDate == null) {
                    mFragment.mStartDate = DateHelpers.createCalendar(it)
                    // With no start date, the start is midnight after the end day minus the
                    // maximum range, so 7 days ending on day 10 start at midnight on day 4.
                    mFragment.mStartDate?.set(year, month, day + 1, 0, 0, 0)
                    mFragment.mStartDate?.add(
                        Calendar.DAY_OF_MONTH,
                        -(mFragment.mReportType.maximum_date_range.toInt())
                    )
                    mFragment.mStartDate?.let {
                        ReportsViewModel.sFirstStaticData.setValue(
                            it
                        )
                    }
                }
                mFragment.refreshContent()
            }
            else -> {
                mFragment.mReportsViewModel.year = year
                mFragment.mReportsViewModel.month = month
                mFragment.mReportsViewModel.day = day
                val timeZone = TimeZone.getTimeZone("UTC")
                val calendar = mFragment.mReportsViewModel.calendar
                calendar.timeZone = timeZone
                calendar.set(year, month, day, 0, 0, 0)
                MiscUtils.setDateText(mFragment.binding.startDate, calendar)
                // This is the view model's own calendar object, so later changes to either show in
                // both.
                mFragment.mStartDate = calendar
                ReportsViewModel.sFirstStaticData.setValue(calendar)
                mFragment.updateEndDate(calendar)
            }
        }
    }
}
