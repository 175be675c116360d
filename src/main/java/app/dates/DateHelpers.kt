package app.dates

import android.content.Context
import java.util.Calendar
import java.util.Date

/**
 * MiscUtilsKt's date helpers in the static form the reports and trips screens call them by.
 */
object DateHelpers {
    /** A calendar at the current time in the default zone. */
    @JvmStatic
    fun createCalendar(context: Context): Calendar = context.createCalendar()

    /** [date] written with [pattern]. */
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = date.formatDate(pattern)

    /** [date] in [dateFormat] rewritten in [newDateFormat] (reformatDate); [mask] is the default-arguments mask callers pass. */
    @JvmStatic
    fun reformatDate(date: String, context: Context, dateFormat: String, newDateFormat: String?, mask: Int): String =
        date.reformatDate(context, dateFormat, newDateFormat)
}
