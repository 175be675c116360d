package extensions

import java.time.LocalDateTime

/** The last nanosecond of this date's day (23:59:59.999999999). */
fun LocalDateTime.endOfDay(): LocalDateTime = toLocalDate().atTime(23, 59, 59, 999_999_999)
