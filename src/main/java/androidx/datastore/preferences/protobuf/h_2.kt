package androidx.datastore.preferences.protobuf

import android.content.Context
import errors.ErrorStatus
import java.text.NumberFormat
import java.util.Locale

/**
 * (fleet2) Not a library class: the app's list-state and number helpers, left by the shrinker under
 * this name and package. j/m make a list's one state row (errors.ErrorStatus), q says whether a list
 * is empty, and a/i/l/n format counts and distances in the user's unit system.
 */
object h_2 {
    /** A list holding one state row: an empty list (4) without [error], a failed load (3) with it. */
    @JvmStatic
    fun j(error: Throwable?): List<kotlin.Any> =
        listOf(if (error == null) ErrorStatus(4, null, 0) else ErrorStatus(3, error, 0))

    /** A list holding one state row, [state] itself. */
    @JvmStatic
    fun m(state: kotlin.Any): List<kotlin.Any> = listOf(state)

    /** Whether [list] holds no item. */
    @JvmStatic
    fun q(list: List<*>?): Boolean = list.isNullOrEmpty()

    /** A count with grouping, e.g. 12345 -> "12,345". */
    @JvmStatic
    fun a(count: Int): String = NumberFormat.getIntegerInstance().format(count)

    /** A number rounded to a whole, with grouping, e.g. 1234.6 -> "1,235". */
    @JvmStatic
    fun l(value: Double): String = NumberFormat.getIntegerInstance().format(value)

    /** Whether distances show in km (false: miles, for the countries that use them). */
    @JvmStatic
    fun n(context: Context): Boolean {
        val country = context.resources.configuration.locales[0]?.country ?: Locale.getDefault().country
        return country !in setOf("US", "LR", "MM")
    }

    /** A distance given in metres (as text), e.g. "12500" -> "12.5 km"; empty without a number. */
    @JvmStatic
    fun i(context: Context, metres: String?): String {
        val value = metres?.toDoubleOrNull() ?: return ""
        val metric = n(context)
        val amount = if (metric) value / 1000.0 else value / 1609.344
        val format = NumberFormat.getNumberInstance().apply { maximumFractionDigits = 1 }
        return format.format(amount) + if (metric) " km" else " mi"
    }
}
