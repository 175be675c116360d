package app.locale

import java.util.Currency
import java.util.Locale

/** The ISO 4217 currency code of a country, looked up by the country's English name. */
object CurrencyCodes {
    @JvmStatic
    fun forCountry(countryName: String): String {
        val locale = Locale.getAvailableLocales().firstOrNull {
            it.country.isNotEmpty() && it.getDisplayCountry(Locale.ENGLISH).equals(countryName, ignoreCase = true)
        }
        return runCatching { Currency.getInstance(locale ?: Locale.getDefault()).currencyCode }.getOrNull() ?: "USD"
    }
}
