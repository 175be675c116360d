package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** [text] read with [pattern]; a text that does not match gives the epoch (never "after" now). */
    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date =
        text?.let { runCatching { SimpleDateFormat(pattern, Locale.US).parse(it) }.getOrNull() } ?: Date(0)
}
