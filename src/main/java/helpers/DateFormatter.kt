package helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale

/**
 * Date text helpers of the renewal and fines screens.
 */
object DateFormatter {
    /** The date-time as text in the given format; empty for null. */
    @JvmStatic
    fun format(date: TemporalAccessor?, formatter: DateTimeFormatter): String =
        date?.let { formatter.format(it) }.orEmpty()

    /**
     * Re-writes a date text from one pattern into another; text that doesn't match the first
     * pattern is returned unchanged (null reads as empty).
     */
    @JvmStatic
    fun reformat(text: String?, fromPattern: String, toPattern: String): String {
        if (text.isNullOrEmpty()) return ""
        return try {
            val date = SimpleDateFormat(fromPattern, Locale.US).parse(text) ?: return text
            SimpleDateFormat(toPattern, Locale.US).format(date)
        } catch (e: ParseException) {
            text
        }
    }
}
