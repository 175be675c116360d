/*
 * Maps each currency to a locale that uses it. Locales for which Currency.getInstance throws, such
 * as those without a country, are skipped.
 */
package app.map.marker

import app.popup.MiscLambdas
import java.util.Currency
import java.util.Locale
import java.util.TreeMap

val currencyLocales: TreeMap<Currency, Locale> = TreeMap<Currency, Locale>({ a, b -> MiscLambdas.CURRENCY_KEY(a, b) as Int }).apply {
    for (locale in Locale.getAvailableLocales()) {
        try {
            // When keys compare equal, a later locale replaces the earlier one.
            this[Currency.getInstance(locale)] = locale
        } catch (ignored: Exception) { }
    }
}
