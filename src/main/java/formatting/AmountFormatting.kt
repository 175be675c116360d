package formatting

import java.text.NumberFormat
import java.util.Currency

/*
 * Amounts and counts as the fines and licences screens show them.
 */

/** The amount as money in [currency], in the device's number format. */
fun Number.formatAmount(currency: Currency): String =
    NumberFormat.getCurrencyInstance().apply { this.currency = currency }.format(toDouble())

object VehicleIconMapper {
    /** The total shown under the fines: [amount] as money in [currency]. */
    @JvmStatic
    fun formatAmount(currency: Currency, amount: Double): String = amount.formatAmount(currency)
}

object NumberFormatter {
    /** A count in the device's number format. */
    @JvmStatic
    fun format(number: Int): String = NumberFormat.getIntegerInstance().format(number)
}
