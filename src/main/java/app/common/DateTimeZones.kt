package app.common

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * Time-zone conversions of local date-times.
 */
object DateTimeZones {
    /** The device-local [dateTime] as the same instant in UTC (GMT). */
    @JvmStatic
    fun GMT(dateTime: LocalDateTime): LocalDateTime =
        dateTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
}
