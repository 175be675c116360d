package util

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Small view helpers of the reports screen.
 */
object MiscUtils {

    /**
     * Shows [calendar]'s day in [view] as "dd-MM-yyyy" (in the calendar's own zone), the form the
     * reports screen reads back by position.
     */
    @JvmStatic
    fun setDateText(view: TextView, calendar: Calendar) {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        format.timeZone = calendar.timeZone
        view.text = format.format(calendar.time)
    }
}
