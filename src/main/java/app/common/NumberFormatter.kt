package app.common

import java.text.NumberFormat
import java.util.Locale

/**
 * Number texts of the screens.
 */
object NumberFormatter {

    /** [value] with at most [decimals] fraction digits (none when they are zero), in [locale]'s format. */
    @JvmStatic
    fun format(value: Double, decimals: Int, locale: Locale?): String {
        val format = NumberFormat.getNumberInstance(locale ?: Locale.getDefault())
        format.maximumFractionDigits = decimals
        format.minimumFractionDigits = 0
        return format.format(value)
    }
}
