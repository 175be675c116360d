/*
 * Loads the country list through the repository and publishes it only when the result is non-null.
 * The selected country is published afterwards in every case, even after a failed load. The
 * progress flag wraps only the load in the owner's dialog.
 */
package app.ui.result

import app.data.CountryRepositoryImpl
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsViewModel

class LoadCountriesContinuation(
    val progress: Boolean,
    val owner: BaseViewModel,
    val model: ForgotDetailsViewModel) {
    suspend fun run() {
        if (progress) owner.showProgressDialog()
        // The cast requires the CountryRepositoryImpl implementation.
        val repo = model.countryRepository as CountryRepositoryImpl
        val countries = repo.loadCountries()
        if (progress) owner.hideProgressDialog()
        if (countries != null) {
            model.countries.update(countries)
        }
        val selected = (model.countryRepository as CountryRepositoryImpl).findSelectedCountry()
        model.defaultCountry.update(selected)
    }
}
