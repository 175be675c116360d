package app.lanlenia.nav

import app.common.CollectionUtils
import app.map.marker.DisplayHelpers
import app.network.call.ErrorMapper
import app.data.ContextSessionFactory
import app.data.LicenseRepository
import app.data.SendBaseRequest
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.license.LicensePaymentReq
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel
import kotlinx.coroutines.Dispatchers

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
        val repository: LicenseRepository = viewModel.licenseRepository
        val request = LicensePaymentReq(licenseId = licenseId, paymentId = paymentId)
        // Throws ClassCastException unless the repository also implements ContextSessionFactory,
        // which supplies the session cookies and context.
        val repo = repository as ContextSessionFactory
        val storedCookies = DisplayHelpers.getStoredCookies(repo.session)
        val params = BaseReq(
            params = CollectionUtils.serialize(request),
            jsonRpc = "one_assist_pay_license"
        )
        // The RPC method name must match the jsonRpc value in params. The request runs on the IO
        // dispatcher, and the result is treated as a URL string.
        val result = ErrorMapper.fetchWithContext(
            dispatcher = Dispatchers.IO,
            context = repo.context,
            parts = "licensePay",
            method = "one_assist_pay_license",
            block = SendBaseRequest(repo, params, storedCookies)
        ) as String?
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
