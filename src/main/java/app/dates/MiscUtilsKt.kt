/*
 * Top-level helpers for hex encoding, widening arrays, parsing and reformatting dates, counting
 * days between dates, emptying directory trees and checking line-count arguments. The date-format
 * helpers read a time zone saved under the "lastLoginTimezone" preference key on every call, and
 * fall back to the device default. reformatDate builds both of its formatters through
 * createDateFormat, so the parse and the reformat share that zone.
 */
package app.dates

import android.content.Context
import common.log
import app.prefs.PreferencesHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Each byte becomes two lowercase hex digits, and negative bytes print unsigned (-1 gives "ff"),
 * so the result is exactly twice the array length.
 */
public fun toHex(bytes: ByteArray): String {
    return buildString(bytes.size * 2) {
        for (byte in bytes) {
            append("%02x".format(byte))
        }
    }
}

@JvmName("toLongArray")
public fun java.io.Serializable.toLongArray(): LongArray? {
    // IntArray is copied element by element into a new LongArray, a LongArray is returned as the
    // same instance, and any other type gives null.
    return when (this) {
        is IntArray -> LongArray(size = this.size) { this[it].toLong() }
        is LongArray -> this
        else -> null
    }
}

public fun parseDateWithOffset(dateStr: String): Date? {
    val offsetChar = if (dateStr.contains("+")) {
        "+"
    } else {
        "-"
    }
    val dateTokens = if (dateStr.contains("+")) {
        dateStr.split(Regex("\\+")).dropLastWhile { it.isEmpty() }
    } else {
        dateStr.split(Regex("-")).dropLastWhile { it.isEmpty() }
    }
    // The offset text is spliced into the pattern after a quoted sign, so input ending "+0530" is
    // matched literally as "+0530" rather than parsed as a zone.
    val formatter = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss'{timezone_indicator}'{timezone_difference}".replace(
            "{timezone_indicator}",
            offsetChar
        ).replace("{timezone_difference}", dateTokens.toTypedArray().last()),
        Locale.ENGLISH
    )
    // The zone comes from the text after the sign, so "+0530" becomes GMT+0530.
    val tzStr = if (dateStr.contains("+")) {
        "+" + dateStr.split(Regex("\\+")).dropLastWhile { it.isBlank() }.toTypedArray()[1]
    } else if (dateStr.contains("-")) {
        "-" + dateStr.split(Regex("-")).dropLastWhile { it.isBlank() }.toTypedArray().last()
    } else {
        ""
    }
    formatter.timeZone = TimeZone.getTimeZone("GMT$tzStr")
    return formatter.parse(dateStr)
}

@JvmName("daysBetween")
public fun Date.daysBetween(date: Date): Int {
    // The absolute millisecond gap is divided by 86,400,000 and truncated, so 36 hours apart gives
    // 1 in either order.
    return (abs(this.time - date.time) / 86400000).toInt()
}

/**
 * Deletes the files inside this directory tree; the directories themselves are kept.
 * Returns false if a directory can't be listed or any of its entries returned false.
 * A plain file is deleted and true is returned.
 */
public fun File.deleteRecursively(): Boolean {
    return if (this.isDirectory) {
        val files = this.listFiles() ?: return false
        var deleted = true
        for (file in files) {
            // Recursing before the && visits every entry even after an earlier failure.
            deleted = file.deleteRecursively() && deleted
        }
        deleted
    } else {
        this.delete()
        true
    }
}

public fun Date.formatDate(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.ENGLISH).format(this)
}

public fun Context.createDateFormat(pattern: String, timezone: TimeZone?): SimpleDateFormat {
    val dateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
    // An explicit zone wins, then the saved ID, and a blank ID uses the device default.
    val defaultTimezone = timezone ?: run {
        var timezoneId = PreferencesHolder.get(this).authPrefs.getString(
            "lastLoginTimezone",
            ""
        ) as String
        if (timezoneId.isNotBlank()) {
            TimeZone.getTimeZone(timezoneId)
        } else {
            TimeZone.getDefault()
        }
    }
    dateFormat.timeZone = defaultTimezone
    return dateFormat
}

@JvmName("reformatDate")
public fun String.reformatDate(
    context: Context,
    dateFormat: String,
    newDateFormat: String? = null
): String {
    var _date = this
    val dateFormatter = context.createDateFormat(
        dateFormat,
        null
    )
    val newDateFormatter = context.createDateFormat(
        newDateFormat ?: dateFormat,
        null
    )
    // A parse failure is logged and the input is returned unchanged; without newDateFormat the
    // text is re-rendered in the same pattern.
    try {
        dateFormatter.parse(_date)?.let {
            _date = newDateFormatter.format(it).toString()
        }
    } catch (e: Exception) {
        e.log()
    }
    return _date
}

public fun Context.createCalendar(): Calendar {
    // Uses the device default zone, not the saved login zone.
    return Calendar.getInstance()
}

/**
 * Throws IllegalArgumentException, for example when minLines is 0, or when minLines is 3 and
 * maxLines is 2.
 */
internal fun checkMinMaxLines(minLines: Int, maxLines: Int) {
    require(minLines > 0 && maxLines > 0) {
        "both minLines $minLines and maxLines $maxLines must be greater than zero"
    }
    require(minLines <= maxLines) {
        "minLines ${minLines} must be less than or equal to maxLines $maxLines"
    }
}
