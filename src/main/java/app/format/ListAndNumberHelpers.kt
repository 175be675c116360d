package app.format

import android.content.Context
import errors.ErrorStatus
import errors.Status
import java.text.NumberFormat
import java.util.Locale

/**
 * The app's list-state and number helpers. errorOrEmptyState makes a list's one state row
 * (errors.ErrorStatus), and formatCount/formatDistance/formatWhole/usesKilometres format counts and
 * distances in the user's unit system.
 */
object ListAndNumberHelpers {
    /** A list holding one state row: an empty list (4) without [error], a failed load (3) with it. */
    @JvmStatic
    fun errorOrEmptyState(error: Throwable?): List<kotlin.Any> =
        listOf(if (error == null) ErrorStatus(Status.EMPTY, null, 0) else ErrorStatus(Status.FAILURE, error, 0))

    /** A count with grouping, e.g. 12345 -> "12,345". */
    @JvmStatic
    fun formatCount(count: Int): String = NumberFormat.getIntegerInstance().format(count)

    /** A number rounded to a whole, with grouping, e.g. 1234.6 -> "1,235". */
    @JvmStatic
    fun formatWhole(value: Double): String = NumberFormat.getIntegerInstance().format(value)

    /** Whether distances show in km (false: miles, for the countries that use them). */
    @JvmStatic
    fun usesKilometres(context: Context): Boolean {
        val country = context.resources.configuration.locales[0]?.country ?: Locale.getDefault().country
        return country !in setOf("US", "LR", "MM")
    }

    /** A distance given in metres (as text), e.g. "12500" -> "12.5 km"; empty without a number. */
    @JvmStatic
    fun formatDistance(context: Context, metres: String?): String {
        val value = metres?.toDoubleOrNull() ?: return ""
        val metric = usesKilometres(context)
        val amount = if (metric) value / 1000.0 else value / 1609.344
        val format = NumberFormat.getNumberInstance().apply { maximumFractionDigits = 1 }
        return format.format(amount) + if (metric) " km" else " mi"
    }
}
