package utils

import app.dates.daysBetween
import java.util.Date

/** Date helpers the date-range picker calls. */
object DateUtils {
    /** Whole days between the two dates, in either order (36 hours apart gives 1). */
    @JvmStatic
    fun getDaysBetween(start: Date, end: Date): Int = start.daysBetween(end)
}
