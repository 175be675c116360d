package app.datepicker

import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.syleno.mantelematics.R
import java.util.Date

/**
 * The result listener of the custom date-range picker (app.clicks.showCustomDateRangePicker): the
 * positive button hands the chosen range (an androidx.core.util.Pair of UTC milliseconds) on as an
 * androidx Pair of Dates to [onRangeChosen] (the callers' second callback: DownloadLogBookLambda1 kind 5,
 * TripsHomeCallback's date range). A range of more than [requestCode] days goes instead to
 * [onRangeTooLong] as a Pair (title, message) to show (kind 4, the callers' info dialog).
 */
class DateRangeListener(
    val requestCode: Int,
    private val onRangeTooLong: (Any?) -> Unit,
    val activity: FragmentActivity,
    private val onRangeChosen: (Any?) -> Unit,
    private val picker: MaterialDatePicker<*>,
) : MaterialPickerOnPositiveButtonClickListener<Any?> {

    override fun onPositiveButtonClick(selection: Any?) {
        val range = selection as? androidx.core.util.Pair<*, *> ?: return
        val start = range.first as? Long ?: return
        val end = range.second as? Long ?: start
        val days = (end - start) / 86_400_000L + 1
        if (days > requestCode) {
            onRangeTooLong(androidx.core.util.Pair(null, activity.getString(R.string.label_allowed_date_range, requestCode.toString())))
        } else {
            onRangeChosen(androidx.core.util.Pair(Date(start), Date(end)))
        }
    }

    /** Registers this listener for the picker's positive button. */
    @Suppress("UNCHECKED_CAST")
    fun attach() {
        (picker as MaterialDatePicker<Any?>).addOnPositiveButtonClickListener(this)
    }
}
