package app.datepicker

import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * The result listener of the custom date-range picker (app.clicks.showCustomDateRangePicker): the
 * positive button hands the chosen range (an androidx.core.util.Pair of UTC milliseconds) to
 * [onDateSelected]; cancel or the negative button calls [onDateCanceled] with [requestCode].
 */
class DateRangeListener(
    val requestCode: Int,
    private val onDateSelected: (Any?) -> Unit,
    val activity: FragmentActivity,
    private val onDateCanceled: (Any?) -> Unit,
    private val picker: MaterialDatePicker<*>,
) : MaterialPickerOnPositiveButtonClickListener<Any?> {

    override fun onPositiveButtonClick(selection: Any?) = onDateSelected(selection)

    /** Registers this listener for all of [picker]'s outcomes. */
    @Suppress("UNCHECKED_CAST")
    fun attach() {
        (picker as MaterialDatePicker<Any?>).addOnPositiveButtonClickListener(this)
        picker.addOnNegativeButtonClickListener { onDateCanceled(requestCode) }
        picker.addOnCancelListener { onDateCanceled(requestCode) }
    }
}
