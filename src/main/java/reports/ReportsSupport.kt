package reports

import android.content.Context
import androidx.lifecycle.Observer
import app.base.AppComponent
import app.preferences.AuthPreferences
import com.google.android.material.textfield.TextInputEditText
import com.syleno.enduser.network.apimodel.reports.Records
import com.syleno.mantelematics.R
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * (ft) Helpers of the reports screen that the decompiled sources name but do not hold.
 */

/** The name of a report type by its id (1 speeding, 2 usage, 3 risk, 4 last position, 5 alerts); "" for others. */
fun Context.getReportName(reportId: Int): String = when (reportId) {
    1 -> getString(R.string.ft_report_speeding)
    2 -> getString(R.string.ft_report_usage)
    3 -> getString(R.string.ft_report_risk)
    4 -> getString(R.string.ft_report_last_position)
    5 -> getString(R.string.ft_report_alerts)
    else -> ""
}

/** Shows [calendar] as "dd-MM-yyyy", the form ReportsDialogAction reads back by position. */
fun TextInputEditText.setDate(calendar: Calendar) {
    val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    format.timeZone = calendar.timeZone
    setText(format.format(calendar.time))
}

/** [calendar]'s time as [pattern] in the calendar's own time zone. */
internal fun formatCalendar(calendar: Calendar, pattern: String): String {
    val format = SimpleDateFormat(pattern, Locale.US)
    format.timeZone = calendar.timeZone
    return format.format(calendar.time)
}

/** The app's AuthPreferences, from the application's component (for fragments Hilt does not inject). */
internal fun Context.appAuthPreferences(): AuthPreferences {
    val holder = applicationContext as GeneratedComponentManagerHolder
    return (holder.generatedComponent() as AppComponent).preferenceManagerProvider.get() as AuthPreferences
}

/**
 * Observer of the shared report selections: kind 0 takes the start date (a Calendar) of
 * ReportsViewModel.firstStaticData, kind 1 the vehicle (a FleetList) of secondStaticData.
 */
internal class ReportsDataCallback(private val fragment: ReportsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == null) return
        when (kind) {
            0 -> FleetSelectionCallback(fragment, 0).invoke(value)
            else -> FleetSelectionCallback(fragment, 1).invoke(value)
        }
    }
}

/**
 * Observer of the generated report's records (ReportsViewModel.firstReportList): shows them in the
 * results list, or the "no records" view when there are none.
 */
internal class ReportResultObserver(private val kind: Int, private val fragment: ReportsFragment) : Observer<ArrayList<Any>> {
    override fun onChanged(value: ArrayList<Any>) {
        fragment.showRecords(value.filterIsInstance<Records>())
    }
}

/**
 * Adds the next page of report rows when the scroll view reaches its bottom: pageSize doubles
 * while it is below the last index of all records, and the rows up to it join the visible ones.
 */
internal class ReportsScrollPager(
    private val layoutManager: androidx.recyclerview.widget.LinearLayoutManager,
    private val fragment: ReportsFragment,
) : androidx.core.widget.NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: androidx.core.widget.NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val child = v.getChildAt(0) ?: return
        if (scrollY != child.measuredHeight - v.measuredHeight) return
        if (layoutManager.findLastVisibleItemPosition() > layoutManager.itemCount + fragment.pageSize) return
        val all = fragment.mReportsViewModel.allReports.value?.filterIsInstance<Records>() ?: return
        val visible = fragment.mReportsViewModel.visibleReports.value ?: return
        if (visible.size >= all.size) return
        fragment.pageSize = minOf(fragment.pageSize * 2, all.size)
        visible.addAll(all.subList(visible.size, fragment.pageSize))
        fragment.mReportsResultsAdapter.setList(
            visible.filterIsInstance<Records>().map { it.copy(dateRange = fragment.reportLabel) }
        )
    }
}
