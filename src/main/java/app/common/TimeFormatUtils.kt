/*
 * Converts hour strings between the 12-hour "h a" form and the 24-hour "HH" form, and parses
 * "yyyy-MM-dd HH:mm:ss" timestamps, each with a fresh SimpleDateFormat in the default locale. The
 * hour converters return null on null or unparsable input. parseDateTime returns null for null
 * input but returns the current time after a parse failure.
 */
package app.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatUtils {

    fun toHour24(timeString: String?): String? {

        var date: Date? = null
        // For example, "3 PM" parses to 15:00 and formats as "15". The am/pm marker must match the
        // default locale.
        val format = SimpleDateFormat("h a", Locale.getDefault())
        try {
            if (timeString != null && format.parse(timeString) != null) {
                date = format.parse(timeString)
            }
        } catch (e: ParseException) {
            return null
        }
        val format2 = SimpleDateFormat("HH", Locale.getDefault())
        var formatTime: String? = null
        if (date != null) {
            formatTime = format2.format(date).lowercase(Locale.ROOT)
        }
        return formatTime
    }

    fun to12HourLabel(time: String): String? {

        var date: Date? = null
        // For example, "15" becomes "3 PM", and the lowercase below turns it into "3 pm".
        val format = SimpleDateFormat("HH", Locale.getDefault())
        try {
            if (format.parse(time) != null) {
                date = format.parse(time)
            }
        } catch (e: ParseException) {
            return null
        }
        val format2 = SimpleDateFormat("h a", Locale.getDefault())
        var formatTime: String? = null
        if (date != null) {
            formatTime = format2.format(date).lowercase(Locale.ROOT)
        }
        return formatTime
    }

    fun parseDateTime(dateTime: String?): Date? {

        var dateTaken: Date? = null
        try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            if (dateTime != null && format.parse(dateTime) != null) {
                dateTaken = format.parse(dateTime)
            }
        } catch (e: ParseException) {
            // A parse failure is logged through ErrorLogger.w and gives the current moment, not
            // null.
            val today = Date(Calendar.getInstance().timeInMillis)
            ErrorLogger.w(e)
            return today
        } catch (e: Exception) {
            val today = Date(Calendar.getInstance().timeInMillis)
            ErrorLogger.w(e)
            return today
        }
        return dateTaken
    }
}
