package app.dates

import android.content.Context
import java.util.Calendar
import java.util.Date

/**
 * MiscUtilsKt's date helpers under the shrunk name of their file class, j_2, by which the reports
 * screen calls them: r = createCalendar, h = formatDate.
 */
object j_2 {
    /** A calendar at the current time in the default zone. */
    @JvmStatic
    fun r(context: Context): Calendar = context.createCalendar()

    /** [date] written with [pattern]. */
    @JvmStatic
    fun h(date: Date, pattern: String): String = date.formatDate(pattern)

    /** (fleet2) [date] in [dateFormat] rewritten in [newDateFormat] (reformatDate); [mask] is the default-arguments mask callers pass. */
    @JvmStatic
    fun k(date: String, context: Context, dateFormat: String, newDateFormat: String?, mask: Int): String =
        date.reformatDate(context, dateFormat, newDateFormat)
}
