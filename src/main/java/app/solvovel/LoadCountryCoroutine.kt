/*
 * Loads the country list through the view model's country repository, then looks up the selected
 * country, saves it to preferences and posts it to mutableCountries; caller's progress dialog
 * wraps only the loading when isManualRequest is true.
 */
package app.solvovel

import app.auth.findSelectedCountry
import app.auth.loadCountries
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.auth.signup.SignUpViewModel

suspend fun SignUpViewModel.loadCountryCoroutine(caller: BaseViewModel, viewModel: SignUpViewModel, isManualRequest: Boolean = false) {
    if (isManualRequest) {
        caller.showProgressDialog()
    }
    viewModel.countryRepository.loadCountries()

    if (isManualRequest) {
        caller.hideProgressDialog()
    }

    val savedCountry = viewModel.countryRepository.findSelectedCountry()

    viewModel.preferencesManager.choosenCountry = savedCountry
    viewModel.mutableCountries.postValue(savedCountry)
}
