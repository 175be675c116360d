package app.datetime

import android.content.Context
import android.text.format.DateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The date and time formats the app reads from and writes to the server and shows on screen.
 */
object DateConstants {
    /** 2024-05-31 */
    @JvmField val DATE_yyyy_MM_dd_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)

    /** 31/05/2024 */
    @JvmField val DATE_dd_MM_yyyy_slashed_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US)

    /** 2024-05-31T14:05:00Z */
    @JvmField val DATE_TIME_Z_FORMAT_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)

    /** 2024-05-31 14:05:00+02 (the server's event time stamps) */
    @JvmField val DATE_TIME_Z_SPACING_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss[XXX][X]", Locale.US)

    /** 14:05:00 */
    @JvmField val TIME_hh_mm_ss_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.US)

    /** The clock time as the device shows it: 14:05 or 2:05 pm. */
    @JvmStatic
    fun timeFormat(context: Context): DateTimeFormatter =
        if (DateFormat.is24HourFormat(context)) DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
        else DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
}
