package app.lanlenia.nav

import app.common.CollectionUtils
import app.common.ResourceStrings
import app.map.marker.DisplayHelpers
import app.network.call.ErrorMapper
import app.data.ApiRequestSender
import app.data.ContextSessionFactory
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.license.LicenseCheckStatusReq
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel
import kotlinx.coroutines.Dispatchers

class LicenseCheckStatusLoader(
    private val host: BaseViewModel,
    private val viewModel: LicensesRenewalPayStatusViewModel,
    private val licenseId: String,
    private val showProgress: Boolean
) {
    suspend fun load() {
        // The progress dialog is shown and hidden only when showProgress is set. The loading flag
        // and title change either way.
        if (showProgress) {
            host.showProgressDialog()
        }
        viewModel.mutableLoading.value = true
        viewModel.mutableTitle.value = ResourceStrings.fromString("…")
        val request = LicenseCheckStatusReq(licenseId = licenseId)
        val repository = viewModel.licenseRepository
        // Throws ClassCastException unless the repository also implements ContextSessionFactory,
        // which supplies the session cookies and context.
        val repo = repository as ContextSessionFactory
        val storedCookies = DisplayHelpers.getStoredCookies(repo.session)
        val params = BaseReq(
            params = CollectionUtils.serialize(request),
            jsonRpc = "one_assist_check_status"
        )
        // The RPC method name here must match the jsonRpc value in params. The request runs on the
        // IO dispatcher.
        val result = ErrorMapper.fetchWithContext(
            dispatcher = Dispatchers.IO,
            context = repo.context,
            parts = "licensePay",
            method = "one_assist_check_status",
            block = ApiRequestSender(repo, params, storedCookies)
        ) as String?
        if (showProgress) {
            host.hideProgressDialog()
        }
        viewModel.mutableLoading.value = false
        // A null result clears the title instead of keeping the placeholder.
        viewModel.mutableTitle.value = result?.let { ResourceStrings.fromString(it) }
    }
}
