package app.lanlenia.nav

import app.data.LanleNiaRepository
import app.productservices.payLicense
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel

class LicensePaymentSubmitter(
    private val host: BaseViewModel,
    private val viewModel: LicensesRenewalPayStatusViewModel,
    private val licenseId: String,
    private val showProgress: Boolean,
    private val paymentId: String
) {
    suspend fun submit() {
        if (showProgress) {
            host.showProgressDialog()
        }
        val repository: LanleNiaRepository = viewModel.licenseRepository
        // one_assist_pay_license takes the basket (licenseId) and the e-mail (paymentId); the
        // result is the payment page's URL.
        val result: String? = repository.payLicense(licenseId, paymentId)
        if (showProgress) {
            host.hideProgressDialog()
        }
        // A null result leaves the dialog state unchanged, so no web view opens. Otherwise the
        // result is passed as the "url" value of the web view action.
        result?.let {
            viewModel.mutableDialog.value = NavActionWrapper(
                ActionOpenLanleNiaWebView().apply { this.values.put("url", it) }
            )
        }
    }
}

/**
 * Starts the payment of [basketId] for [email] in the pay-status model's scope, its errors handled
 * by the model (the pay button).
 */
fun launchLicensePayment(viewModel: LicensesRenewalPayStatusViewModel, basketId: String, email: String): kotlinx.coroutines.Job =
    viewModel.viewModelScope.launch(com.syleno.enduser.ui.base.ViewModelExceptionHandler(viewModel, viewModel)) {
        LicensePaymentSubmitter(viewModel, viewModel, basketId, true, email).submit()
    }
