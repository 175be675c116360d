package app.common

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** [time] as text in [formatter]'s pattern (the trip and logbook requests' dates). */
fun formatDateTime(time: LocalDateTime, formatter: DateTimeFormatter): String = time.format(formatter)
