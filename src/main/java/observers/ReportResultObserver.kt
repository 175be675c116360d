package observers

import android.view.View
import androidx.lifecycle.Observer
import com.syleno.enduser.network.apimodel.reports.Records
import reports.ReportsFragment

/**
 * Observers of the screens' loaded lists, chosen by kind. Kind 3: the generated report's records
 * (ReportsViewModel.firstReportList) go to the reports list a page (pageSize rows) at a time, or
 * the "no records" view shows when there are none.
 */
class ReportResultObserver(private val kind: Int, private val fragment: ReportsFragment) : Observer<ArrayList<Any>> {

    override fun onChanged(value: ArrayList<Any>) {
        when (kind) {
            3 -> showReport(value.filterIsInstance<Records>())
        }
    }

    private fun showReport(records: List<Records>) {
        if (fragment.view == null) return
        val binding = fragment.binding
        binding.progressBar.visibility = View.GONE
        binding.filterContainer.visibility = View.GONE
        // The list shows pageSize rows; the scroll listener (TaskDispatcher kind 11) adds more.
        fragment.pageSize = 20
        val firstPage = records.take(fragment.pageSize)
        fragment.reportsViewModel.visibleReports.value = ArrayList<Any?>(firstPage)
        fragment.mReportsResultsAdapter.setList(firstPage.map { it.copy(dateRange = fragment.reportLabel) })
        binding.sortContainer.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        binding.resultList.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
    }
}
