/*
 * Loads the country list in a coroutine and publishes it to the login view model's countries
 * LiveData, optionally wrapping the load in the progress dialog of the given view model.
 */
package app.forms

import app.data.CountryRepositoryImpl
import app.auth.loadCountries
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.auth.login.LoginViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class FetchListCoroutine(
    private val showProgress: Boolean,
    private val view: BaseViewModel,
    private val completion: Continuation<Unit>?,
    private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        if (showProgress) {
            view.showProgressDialog()
        }
        // The repository must be a CountryRepositoryImpl, otherwise this throws ClassCastException.
        val list = (viewModel.countryRepository as CountryRepositoryImpl).loadCountries()
        // Hidden before the null check, so the dialog closes whether or not a list came back; a
        // null list leaves countries unchanged.
        if (showProgress) {
            view.hideProgressDialog()
        }
        if (list != null) {
            viewModel.countries.setValue(list);
        }
    }
}
