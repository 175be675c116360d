/*
 * Refreshes the pay-status view model with a license's payment status. It raises the loading flag
 * and shows a placeholder title, queries the repository, then lowers the flag and shows the
 * returned text as the title. The host's progress dialog brackets the query only when showProgress
 * is set.
 */
package app.lanlenia.nav

import app.common.ResourceStrings
import app.productservices.checkPaymentStatus
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel

class LicenseCheckStatusLoader(
    private val host: BaseViewModel,
    private val viewModel: LicensesRenewalPayStatusViewModel,
    private val licenseId: String,
    private val showProgress: Boolean
) {
    suspend fun load() {
        if (showProgress) {
            host.showProgressDialog()
        }
        viewModel.mutableLoading.value = true
        viewModel.mutableTitle.value = ResourceStrings.fromText("…")
        // one_assist_check_status answers "Unpaid", "Paid" or "Cancelled".
        val result: String? = viewModel.licenseRepository.checkPaymentStatus(licenseId)
        // Reached only when the query returns normally.
        if (showProgress) {
            host.hideProgressDialog()
        }
        viewModel.mutableLoading.value = false
        // A null result clears the title instead of keeping the placeholder.
        viewModel.mutableTitle.value = result?.let { ResourceStrings.fromText(it) }
    }
}
