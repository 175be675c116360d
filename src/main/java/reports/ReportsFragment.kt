/*
 * Shows one report type in a screen where the user picks a vehicle and a start and end date before
 * the report is requested. The report type arrives as the "reportType" argument in onCreate, and
 * onCreated reads it to build the results adapter, so the argument must be set by then. Dialog
 * actions and data callbacks receive this fragment and change fleet, startDate and endDate through
 * the m-prefixed properties. refreshContent then either calls loadReport or falls back to the
 * filter view. loadReport turns the dates into strings and calls ReportsViewModel.getReport, and
 * results reach the list through resultObserver, which watches firstReportList.
 */
package reports

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.network.apimodel.reports.ReportsType
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.reports.ReportsViewModel
import com.syleno.mantelematics.R
import common.getReportName
import common.onClick
import app.databinding.SearchableListBinding
import dates.setDate
import app.fleet.ui2.VehicleSearchDialog
import app.logging.DebugLog
import java.util.Calendar
import java.util.TimeZone
import app.dates.DateHelpers
import app.barcode.TaskDispatcher
import observers.ReportResultObserver

class ReportsFragment : BaseBindingFragment<SearchableListBinding>() {

    /**
     * Set only in onCreate. If the argument is missing or of the wrong type, the first read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mReportType: ReportsType
    /**
     * fleet, startDate and endDate stay null until a selection sets them, and refreshContent loads
     * nothing until the ones it needs are non-null.
     */
    private var fleet: FleetList? = null
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var dateRangeLabel: String = ""
    private var reportsConfig: VehicleSearchDialog? = null

    private var resultsAdapter: ReportsResultsAdapter? = null

    override val viewModel: BaseViewModel? get() = reportsViewModel

    override val layoutRes: Int get() = R.layout.fragment_reports

    /**
     * viewModels() is scoped to this fragment and creates the ViewModel on the first read of
     * reportsViewModel.
     */
    private val viewModelLazy: Lazy<ReportsViewModel> = viewModels<ReportsViewModel>()

    val reportsViewModel: ReportsViewModel
        get() = viewModelLazy.value

    var visibleThreshold = 3
    var pageSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 on, the typed getSerializable overload is used. Older versions use the
            // untyped call with a safe cast, so a value of the wrong type becomes null.
            val type =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                    "reportType",
                    ReportsType::class.java
                )
                else it.getSerializable("reportType") as? ReportsType
            if (type != null) mReportType = type
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        binding.resultList.layoutManager = layoutManager

        binding.scrollView.setOnScrollChangeListener(TaskDispatcher(layoutManager, 11, this))

        // Each picker field gets its own ReportsDialogAction, told apart by the second argument: 0
        // for registration, 1 for start date and 2 for end date. Code 3 is used below for the lazy
        // picker.
        binding.registration.onClick(ReportsDialogAction(this, 0))
        binding.startDate.onClick(ReportsDialogAction(this, 1))
        binding.endDate.onClick(ReportsDialogAction(this, 2))

        (binding.resultList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.resultList.setHasFixedSize(false)
        // The adapter needs mReportType to decide which columns each row shows, so it can only be
        // built after onCreate.
        resultsAdapter = ReportsResultsAdapter(mReportType, ReportsAdapterClickFunction(this))
        binding.resultList.adapter = resultsAdapter
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed, not
        // only when the fragment is.
        reportsViewModel.firstReportList.observe(viewLifecycleOwner, resultObserver)

        binding.emptyText.text = requireContext().getReportName(mReportType.report_id)

        // This report type needs only a vehicle (see refreshContent), so the secondary and search
        // layouts are hidden.
        if (mReportType.report_icon.equals("last_position_report")) {
            binding.secondaryLayout.visibility = View.GONE
            binding.searchLayout.visibility = View.GONE
        }

        // These LiveData objects belong to the ViewModel class, not to an instance. Each is
        // observed through a ReportsDataCallback with its own code.
        ReportsViewModel.firstStaticData.observe(viewLifecycleOwner, Observer(ReportsDataCallback(this, 0)))
        ReportsViewModel.secondStaticData.observe(viewLifecycleOwner, Observer(ReportsDataCallback(this, 1)))

    }

    /**
     * Property initializers run at construction, so resultObserver already exists when onCreated
     * registers it, even though it is declared further down.
     */
    private val resultObserver: ReportResultObserver = ReportResultObserver(3, this)

    /**
     * Built only on first read. mDatePicker casts the value to DatePickerDialog, so action 3 has
     * to produce one.
     */
    private val formatter by lazy(ReportsDialogAction(this, 3))

    /*
     * The screen's state under the names its dialogs, listeners and pager use.
     */

    /** The start date picker (built by ReportsDialogAction type 3 on first use). */
    val mDatePicker: Lazy<android.app.DatePickerDialog> = lazy { formatter as android.app.DatePickerDialog }

    /**
     * These setters only assign. Callers must still call refreshContent or updateEndDate for the
     * screen to react.
     */
    var mFleet: FleetList?
        get() = fleet
        set(value) { fleet = value }

    var mStartDate: Calendar?
        get() = startDate
        set(value) { startDate = value }

    var mEndDate: Calendar?
        get() = endDate
        set(value) { endDate = value }

    val mReportsViewModel: ReportsViewModel
        get() = reportsViewModel

    /** The vehicle search dialog while it is open. */
    var mCustomSearch: VehicleSearchDialog
        get() = reportsConfig!!
        set(value) { reportsConfig = value }

    /**
     * Throws if read before onCreated has built the adapter.
     */
    val mReportsResultsAdapter: ReportsResultsAdapter
        get() = resultsAdapter!!

    /** The report's date range as its rows show it ("dd-MM-yyyy" start and end, one a line). */
    val reportLabel: String
        get() = dateRangeLabel

    /**
     * The calendar argument is read only for null: null leaves endDate unchanged and just
     * refreshes. Otherwise the end is start plus (maximum_date_range - 1) days. With a range of 7
     * that is start + 6 × 86400000 ms. If that point lies in the future, the end becomes today
     * instead: today's local calendar date is copied into a UTC calendar, which keeps its current
     * time of day. Without a context newEndDate is null, so endDate becomes null and the field is
     * not updated.
     */
    fun updateEndDate(calendar: Calendar?) {
        val newEndDate: Calendar? = context?.let { DateHelpers.createCalendar(it) }
        if (calendar != null) {
            val startMillis = startDate?.timeInMillis ?: 0L
            val maxEndMillis =
                (mReportType.maximum_date_range.toInt() - 1) * 86400000L + startMillis
            if (maxEndMillis > System.currentTimeMillis()) {
                // The end date never goes past today
                if (newEndDate != null) {
                    val now = Calendar.getInstance(TimeZone.getDefault())
                    val today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
                    newEndDate.timeInMillis = today.timeInMillis
                }
            } else newEndDate?.timeInMillis = maxEndMillis
            newEndDate?.let { binding.endDate.setDate(it) }
            endDate = newEndDate
        }
        refreshContent()
    }

    /**
     * last_position_report loads once a vehicle is chosen, and other types also need both dates.
     * Otherwise the filter view is shown and the sort bar, progress bar and list are hidden.
     */
    fun refreshContent() {
        if (mReportType.report_icon == "last_position_report" && fleet != null) {
            loadReport()
        } else if (startDate != null && endDate != null && fleet != null) {
            loadReport()
        } else {
            binding.filterContainer.visibility = View.VISIBLE
            binding.sortContainer.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            if (binding.resultList.isShown) binding.resultList.visibility = View.GONE
        }
    }

    /**
     * Hides everything but the progress bar before the request. Showing the results is left to
     * resultObserver.
     */
    private fun loadReport() {
        binding.filterContainer.visibility = View.GONE
        binding.sortContainer.visibility = View.GONE
        binding.resultList.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        // An empty id is sent as null. A null id stays null because null.equals("") is false.
        var outUserId: String? = preferencesManager.getLoginModel()?.out_user_id
        if (outUserId.equals("", false)) outUserId = null

        var outClientUserId: String? = preferencesManager.getLoginModel()?.out_client_user_id
        if (outClientUserId.equals("", false)) outClientUserId = null

        // Without an attached context nothing is requested, and the progress bar stays visible.
        context?.let {

            // Missing dates are sent as empty strings, as happens for last_position_report without
            // dates.
            var dateStringFrom = ""
            var dateStringTo = ""

            startDate?.let {
                dateStringFrom = DateHelpers.formatDate(it.time, "yyyy-MM-dd HH:mm:ss")
            }

            // The end date covers the whole last day
            endDate?.set(Calendar.HOUR_OF_DAY, 23)
            // These setters change the endDate object that mEndDate also returns, so it keeps the
            // end-of-day time after this call.
            endDate?.set(Calendar.MINUTE, 59)
            endDate?.set(Calendar.SECOND, 59)
            endDate?.set(Calendar.MILLISECOND, 999)


            endDate?.let {
                dateStringTo = DateHelpers.formatDate(it.time, "yyyy-MM-dd HH:mm:ss")
            }

            DebugLog.log(arrayOf<Any>())
            DebugLog.end()

            val formattedStartDate: String? = startDate?.time?.let { DateHelpers.formatDate(it, "dd-MM-yyyy") }

            val formattedEndDate: String? = endDate?.time?.let { DateHelpers.formatDate(it, "dd-MM-yyyy") }

            // A missing date shows as the text "null" in the label.
            dateRangeLabel = formattedStartDate.toString() + "\n" + formattedEndDate.toString()

            reportsViewModel.getReport(mReportType.report_id, outUserId, outClientUserId, fleet?.id, dateStringFrom, dateStringTo)

        }
    }

    companion object {
        /** A page of the reports pager for [reportType] (argument "reportType"). */
        @JvmStatic
        fun newInstance(reportType: ReportsType): ReportsFragment {
            val fragment = ReportsFragment()
            // The key must match the one onCreate reads, or mReportType is never set.
            fragment.arguments = Bundle().apply { putSerializable("reportType", reportType) }
            return fragment
        }
    }
}
