package dates

import android.widget.TextView
import java.util.Calendar
import util.MiscUtils

/** Shows [calendar]'s day in this field as "dd-MM-yyyy". */
fun TextView.setDate(calendar: Calendar) = MiscUtils.setDateText(this, calendar)
