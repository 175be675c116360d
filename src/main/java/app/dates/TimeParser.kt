package app.dates

import app.dates.parseDateWithOffset

/**
 * Parses the backend's event times ("yyyy-MM-dd HH:mm:ss+02", "...+02:00") for ordering.
 */
object TimeParser {

    /** The time in epoch milliseconds, or 0 when the text can't be parsed. */
    @JvmStatic
    fun toMillis(time: String): Long = try {
        parseDateWithOffset(time)?.time ?: 0L
    } catch (e: Exception) {
        0L
    }
}
