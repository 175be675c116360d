package app.forms

import app.data.CountryRepository2
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.auth.login.LoginViewModel

internal class FetchListCoroutine(
    private val showProgress: Boolean,
    private val view: BaseViewModel,
    private val viewModel: LoginViewModel
) {
    /**
     * If the list comes back null, countries is left as it was.
     */
    suspend fun invoke(): Unit {
        if (showProgress) {
            view.showProgressDialog()
        }
        // The repository must be a CountryRepository2, otherwise this throws ClassCastException.
        val list = (viewModel.countryRepository as CountryRepository2).loadCountries()
        if (showProgress) {
            view.hideProgressDialog()
        }
        if (list != null) {
            viewModel.countries.k(list);
        }
    }
}
