package landing

import androidx.lifecycle.viewModelScope
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import com.syleno.enduser.ui.screens.landing.LandingViewModel
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import app.auth.refreshCountries
import app.data.CountryRepository2

/**
 * Refreshes the country list; for a signed-in user it also re-selects the chosen country and
 * starts a fresh login.
 */
internal suspend fun LandingViewModel.loadCountriesCoroutine(
    showProgressDialog: Boolean,
    view: BaseViewModel,
    viewModel: LandingViewModel
) {
    if (showProgressDialog)
        view.showProgressDialog()
    val countries = (viewModel.countryRepository as CountryRepository2).refreshCountries()
    if (showProgressDialog)
        view.hideProgressDialog()
    // The landing screen lists what was loaded.
    countries?.let { viewModel.uiState.value = it }
    // A signed-out user only gets the refresh.
    if (!viewModel.preferencesManager.isUserSignedIn) {
        return
    }
    viewModel.preferencesManager.let {
        val selectedCountry = it.choosenCountry
        // Matches by name against the fresh list; a null list or no match leaves both country
        // preferences unchanged.
        countries?.firstOrNull { country -> country.name == selectedCountry?.name }?.also { country ->
            it.lastLoginCountry = country
            it.choosenCountry = country
        }
    }
    awaitFrame()
    viewModel.preferencesManager.clearCookies()
    // The login runs in its own coroutine under ViewModelExceptionHandler, so this function
    // returns without waiting for it.
    viewModel.viewModelScope.launch(ViewModelExceptionHandler(viewModel, viewModel)) {
        viewModel.loginCoroutine(true, viewModel, viewModel)
    }
}

/**
 * The country refresh as LandingViewModel launches it: with the progress dialog, and with the view
 * model as both the progress host and the state holder.
 */
internal class LoadCountriesCoroutine(private val vm: LandingViewModel) {
    suspend operator fun invoke() = vm.loadCountriesCoroutine(true, vm, vm)
}
