/*
 * Fetches renewed licenses from the view model's repository, between showProgressDialog and
 * hideProgressDialog when asked, and posts them to the licenses LiveData.
 */
package app.licenses

import errors.ErrorStatus
import errors.Status
import com.syleno.enduser.ui.base.BaseViewModel
import app.productservices.getRenewedLicenses
import com.syleno.enduser.ui.screens.licenses.renewal.licenses.LicensesRenewalLicensesViewModel

suspend fun loadRenewedLicenses(
    showProgress: Boolean,
    progressHost: BaseViewModel,
    viewModel: LicensesRenewalLicensesViewModel,
) {
    if (showProgress) {
        progressHost.showProgressDialog()
    }
    val licenses = viewModel.repository.getRenewedLicenses()
    if (showProgress) {
        progressHost.hideProgressDialog()
    }
    // An empty result is shown as a single state item
    if (licenses.isNullOrEmpty()) {
        // postValue is used so the update can be made from a background coroutine.
        viewModel.licenses.postValue(listOf(ErrorStatus(Status.EMPTY, null, 6)))
    } else {
        viewModel.licenses.postValue(licenses)
    }
}
