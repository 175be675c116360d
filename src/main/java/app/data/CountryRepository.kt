package app.data

import com.syleno.enduser.data.country.Country

/**
 * Repository type that the view models depend on, for the countries the phone-number pickers
 * offer. CountryRepositoryImpl (built in ServiceProvider) is meant to implement it.
 */
interface CountryRepository {
    /** The countries of the remote configuration (or the saved ones), in the order given there. */
    fun countries(): List<Country>
}
