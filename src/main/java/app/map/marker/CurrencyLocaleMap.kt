package app.map.marker

import app.popup.MiscLambdas
import java.util.Currency
import java.util.Locale
import java.util.TreeMap

val currencyLocales: TreeMap<Currency, Locale> = TreeMap(f0.a_2(1, MiscLambdas.CURRENCY_KEY)).apply {
    for (locale in Locale.getAvailableLocales()) {
        // Locales without a currency throw and are skipped. A later locale replaces an earlier one
        // with the same currency.
        try {
            this[Currency.getInstance(locale)] = locale
        } catch (ignored: Exception) { }
    }
}
