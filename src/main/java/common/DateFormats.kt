package common

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The date-time as [formatter] writes it, e.g. "05/03/2024" with the slashed day/month/year one.
 */
fun LocalDateTime.formatDate(formatter: DateTimeFormatter): String = format(formatter)
