/*
 * Opens the reports screen's dialogs, with the constructor's mode choosing which: 0 a vehicle
 * search, 1 the fragment's date picker seeded from the start date text, 2 an end date picker, and
 * any other mode only builds and returns a start date picker. Each dialog reports through a
 * callback from this package that writes the choice into the ReportsFragment. Mode 1 also loads
 * visibleThreshold, the month limit that both pickers use.
 */
package reports

import android.app.DatePickerDialog
import android.content.Context
import android.text.TextUtils
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.mantelematics.R
import app.common.CollectionUtils
import app.fleet.ui2.SelectedVehicle
import app.fleet.ui2.VehicleSearchDialog
import java.util.Calendar
import java.util.TimeZone
import app.dates.DateHelpers

/*
    Date picker and vehicle search dialogs of the reports screen
 */
internal class ReportsDialogAction(fragment: ReportsFragment, type: Int) :
    () -> Any {

    private val mFragment: ReportsFragment = fragment
    private val mType: Int = type

    /**
     * Modes 0 to 2 show a dialog and return Unit; other modes return a new dialog seeded with the
     * view model's year, month and day, whose picks go to the start-date path of
     * ReportDateSetListener.
     */
    override fun invoke(): Any {
        when (mType) {
            0 -> showDialog()
            1 -> showDialog()
            2 -> showDialog()
            else -> return DatePickerDialog(
                mFragment.activity as Context,
                R.style.datePicker,
                ReportDateSetListener(mFragment, 1),
                mFragment.mReportsViewModel.year,
                mFragment.mReportsViewModel.month,
                mFragment.mReportsViewModel.day
            )
        }
        return Unit
    }

    /*
        Reports Typed Dialogs
     */

    private fun showDialog() {
        // This switches on the mode again; invoke only calls it for modes 0 to 2, so the else
        // branch here serves mode 2.
        when (mType) {
            0 -> {
                // Each vehicle in the cached fleet list is flagged as selected when its id matches
                // the fragment's current fleet; with no cached list the dialog opens empty.
                val list = ArrayList<SelectedVehicle>()
                DataHelper.getInstance().let {
                    it.getFleetListModel()?.let { it ->
                        it.fleetlist.forEach {
                            list.add(
                                SelectedVehicle(
                                    it,
                                    (it.id == mFragment.mFleet?.id)
                                )
                            )
                        }
                    }
                }
                mFragment.context?.let {
                    // The dialog is half the screen width and reports picks through callback mode
                    // 2, which also caches the vehicle and dismisses this dialog.
                    mFragment.mCustomSearch = VehicleSearchDialog(
                        it,
                        list,
                        utils.ScreenUtils.getScreenWidth(mFragment.activity) / 2,
                        FleetSelectionCallback(mFragment, 2)
                    )
                    mFragment.mCustomSearch.show()
                }
            }
            1 -> {
                val preferencesManager = mFragment.preferencesManager

                // The type of the default value decides which getter reads the preference
                val clientTripLimit: Int? = when (val defaultLimit: Any? = 0) {
                    is String -> preferencesManager.authPrefs.getString(
                        "clientTripLimit",
                        defaultLimit
                    ) as Int
                    else -> preferencesManager.authPrefs.getInt(
                        "clientTripLimit",
                        (defaultLimit as Int?) ?: -1
                    )
                }
                // The limit is counted in months back from today and bounds both date pickers.
                mFragment.visibleThreshold = clientTripLimit ?: 0
                mFragment.context?.let {
                    val timeZone = TimeZone.getTimeZone("UTC")
                    val localCal = Calendar.getInstance(TimeZone.getDefault())
                    val cal = Calendar.getInstance(timeZone)
                    cal.set(
                        localCal.get(Calendar.YEAR),
                        localCal.get(Calendar.MONTH),
                        localCal.get(Calendar.DAY_OF_MONTH)
                    )
                    // The earliest allowed day is today's local date copied into a UTC calendar,
                    // less visibleThreshold months; a limit of 3 on the 15th of a month allows
                    // back to the 15th three months earlier.
                    cal.add(Calendar.MONTH, -mFragment.visibleThreshold)

                    val binding = mFragment.binding
                    // Existing start text is read by fixed positions as day, month and year; a
                    // month field of "03" becomes 2 because Calendar months start at 0.
                    val text = binding.startDate.text.toString()
                    if (TextUtils.isEmpty(text).not()) {
                        mFragment.mDatePicker.value.datePicker.updateDate(
                            text.substring(6, 10).toInt(),
                            text.substring(3, 5).toInt() - 1,
                            text.substring(0, 2).toInt()
                        )
                    }
                    mFragment.mDatePicker.value.datePicker.minDate = cal.timeInMillis
                    mFragment.mDatePicker.value.datePicker.maxDate =
                        DateHelpers.createCalendar(it).timeInMillis
                    mFragment.mDatePicker.value.show()
                }
            }
            else -> {
                if (mFragment.context != null) {
                    val localCal = Calendar.getInstance(TimeZone.getDefault())
                    val utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    utcCal.set(
                        localCal.get(Calendar.YEAR),
                        localCal.get(Calendar.MONTH),
                        localCal.get(Calendar.DAY_OF_MONTH)
                    )
                    val datePickerDialog = DatePickerDialog(
                        mFragment.activity as Context,
                        R.style.datePicker,
                        ReportDateSetListener(mFragment, 0),
                        utcCal.get(Calendar.YEAR),
                        utcCal.get(Calendar.MONTH),
                        utcCal.get(Calendar.DAY_OF_MONTH)
                    )
                    val startTime = mFragment.mStartDate?.timeInMillis ?: 0L
                    // The latest end is the start plus one day less than the range, in
                    // milliseconds; a 7-day range starting at midnight on day 4 allows ends up to
                    // day 10, matching the start derived in ReportDateSetListener.
                    val maxTime =
                        mFragment.mReportType.maximum_date_range.toInt() * 86400000L + startTime - 86400000L
                    // With no start date, the end may lie anywhere from visibleThreshold months
                    // ago to today.
                    if (mFragment.mStartDate == null) {
                        mFragment.context?.let {
                            val minCal = DateHelpers.createCalendar(it)
                            minCal.add(Calendar.MONTH, -mFragment.visibleThreshold)
                            val datePicker = datePickerDialog.datePicker
                            val todayLocal = Calendar.getInstance(TimeZone.getDefault())
                            val todayUtc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                            todayUtc.set(
                                todayLocal.get(Calendar.YEAR),
                                todayLocal.get(Calendar.MONTH),
                                todayLocal.get(Calendar.DAY_OF_MONTH)
                            )
                            datePicker.maxDate = todayUtc.timeInMillis
                            datePickerDialog.datePicker.minDate = minCal.timeInMillis
                        }
                    } else {
                        datePickerDialog.datePicker.minDate = startTime
                        datePickerDialog.datePicker.maxDate = maxTime
                    }
                    // The end date can never lie after today
                    if (datePickerDialog.datePicker.maxDate > System.currentTimeMillis()) {
                        // Replaces the limit with today's local date held in a UTC calendar.
                        val datePicker = datePickerDialog.datePicker
                        val todayLocal = Calendar.getInstance(TimeZone.getDefault())
                        val todayUtc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        todayUtc.set(
                            todayLocal.get(Calendar.YEAR),
                            todayLocal.get(Calendar.MONTH),
                            todayLocal.get(Calendar.DAY_OF_MONTH)
                        )
                        datePicker.maxDate = todayUtc.timeInMillis
                    }
                    // The pick goes to ReportDateSetListener mode 0, which also derives a start
                    // date if none is set.
                    datePickerDialog.show()
                }
            }
        }
    }
}
