package app.barcode

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.syleno.enduser.network.apimodel.reports.Records
import reports.ReportsFragment

/**
 * One callback object for many call sites. id selects the behaviour, and target and argument are
 * cast to the types that behaviour needs, so a mismatched pair fails with ClassCastException only
 * when the callback runs. (The library behaviours R8 merged in are in TaskDispatcherMerged.kt.)
 * Kind 11: the reports list's scroll view (target: its LinearLayoutManager, argument: ReportsFragment).
 */
class TaskDispatcher(
    @JvmField val target: Any?,
    @JvmField val id: Int,
    @JvmField val argument: Any?
) : NestedScrollView.OnScrollChangeListener {

    // Appends the next page of reports once the scroll view reaches its bottom.
    override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, i: Int, oldScrollX: Int, oldScrollY: Int) {
        val layoutManager = target as LinearLayoutManager
        val reportsFragment = argument as ReportsFragment
        // The offset check fires only at the exact bottom. For example, a child 2400 tall in an
        // 800 tall view triggers at offset 1600.
        if (i == nestedScrollView.getChildAt(0).measuredHeight - nestedScrollView.measuredHeight &&
            layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + reportsFragment.pageSize
        ) {
            val arrayList = reportsFragment.reportsViewModel.allReports.value as ArrayList<Records>?
            val size: Int = (if (arrayList != null) arrayList.size else 0) - 1
            val arrayList2 = reportsFragment.reportsViewModel.visibleReports.value as ArrayList<Records>?
            val size2: Int = (if (arrayList2 != null) arrayList2.size else 0) - 1
            val i2 = reportsFragment.pageSize
            // Each time the bottom is reached, pageSize doubles while it is still below the last
            // index of all reports. For example, with 50 reports and pageSize 20, pageSize becomes
            // 40 and the items after size2 up to index 40 (exclusive) are appended. Once pageSize
            // reaches the last index, the remaining reports are appended instead.
            if (i2 < size) {
                reportsFragment.pageSize = i2 + i2
                val arrayList3 = reportsFragment.reportsViewModel.allReports.value as ArrayList<Records>?
                if (arrayList3 != null) {
                    val arrayList4 = reportsFragment.reportsViewModel.visibleReports.value as ArrayList<Records>?
                    arrayList4?.addAll(
                        arrayList3.subList(
                            size2 + 1,
                            if (reportsFragment.pageSize > arrayList3.size - 1) arrayList3.size - 1 else reportsFragment.pageSize
                        )
                    )
                }
                val arrayList5 = reportsFragment.reportsViewModel.visibleReports.value as ArrayList<Records>?
                if (arrayList5 != null) {
                    // The adapter gets every visible record with its date range replaced by the
                    // fragment's current reportLabel.
                    reportsFragment.mReportsResultsAdapter.setList(
                        arrayList5.map { records -> records.copy(dateRange = reportsFragment.reportLabel) }
                    )
                }
            } else if (size2 < size) {
                val arrayList6 = reportsFragment.reportsViewModel.allReports.value as ArrayList<Records>?
                if (arrayList6 != null) {
                    val arrayList7 = reportsFragment.reportsViewModel.visibleReports.value as ArrayList<Records>?
                    arrayList7?.addAll(
                        arrayList6.subList(size2 + 1, if (size + 1 > arrayList6.size) arrayList6.size else size + 1)
                    )
                }
                val arrayList8 = reportsFragment.reportsViewModel.visibleReports.value as ArrayList<Records>?
                if (arrayList8 != null) {
                    reportsFragment.mReportsResultsAdapter.setList(
                        arrayList8.map { records -> records.copy(dateRange = reportsFragment.reportLabel) }
                    )
                }
            }
        }
    }
}
