package helpers

import app.locale.CurrencyCodes

/** The ISO 4217 currency code of a country, by the country's English name (see CurrencyCodes). */
object CountryCodeMapper {
    @JvmStatic
    fun toCurrencyCode(countryName: String): String = CurrencyCodes.forCountry(countryName)

    @JvmStatic
    fun getCurrencyCode(countryName: String): String = CurrencyCodes.forCountry(countryName)

    @JvmStatic
    fun currencyCodeFor(countryName: String): String = CurrencyCodes.forCountry(countryName)
}
