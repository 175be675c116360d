package app.data

import app.preferences.AuthPreferences
import app.remoteconfig2.CountryConfigLoader
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.data.country.getCountryDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The countries the user can sign in to (Hilt index 13): the saved list, else the bundled one that
 * CountryConfigLoader reads, and the country chosen before.
 */
class CountryRepositoryImpl(
    @JvmField val preferences: AuthPreferences,
    @JvmField val remoteConfig: CountryConfigLoader,
) : CountryRepository {
    /** The country list, or null when none can be read. */
    suspend fun loadCountries(): List<Country>? = withContext(Dispatchers.IO) { readCountries() }

    /** The same list as [loadCountries], read on the calling thread; empty when none can be read. */
    override fun countries(): List<Country> = readCountries() ?: emptyList()

    private fun readCountries(): List<Country>? =
        remoteConfig.getCountries()?.countries?.map { response ->
            val details = response.getCountryDetails()
            Country(
                response.name, response.endpoint, response.fullUrl, response.appsUrl,
                response.languageApiCode, response.country_code, response.commsUrl,
                response.fleetWebUrl, response.isCoordinate, response.tiles, response.useMetric,
                details.phoneCode, details.flagRes,
            )
        }

    /** The country chosen at login, else the last one logged in with. */
    fun findSelectedCountry(): Country? = preferences.choosenCountry ?: preferences.lastLoginCountry
}
