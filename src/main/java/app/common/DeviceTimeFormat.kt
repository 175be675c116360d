package app.common

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

/** The local date-time placed in the device's time zone. */
fun LocalDateTime.toDeviceTime(): ZonedDateTime = atZone(ZoneId.systemDefault())

/** The date-time as text in the given format. */
fun TemporalAccessor.formatWith(formatter: DateTimeFormatter): String = formatter.format(this)
