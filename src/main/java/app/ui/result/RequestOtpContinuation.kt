/*
 * Sends an OTP request through the registration repository using ErrorMapper.fetchWithoutContext.
 * When progress is set, the call is wrapped in the owner's dialog. Afterwards postedRequest is
 * published to otpRequested, which drives navigation; it is a separate parameter from the
 * otpRequest that is sent.
 */
package app.ui.result

import app.data.RegistrationRepositoryImpl
import app.data.RequestOtpCall
import app.network.call.ErrorMapper
import am.k0_2
import com.syleno.enduser.network.apimodel.GeneralResponse
import com.syleno.enduser.network.requests.account.RequestOtpData
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsViewModel

class RequestOtpContinuation(
    val progress: Boolean,
    val owner: BaseViewModel,
    val model: ForgotDetailsViewModel,
    val otpRequest: RequestOtpData,
    val postedRequest: RequestOtpData) {
    suspend fun run() {
        if (progress) owner.showProgressDialog()
        val repo = model.userRepository as RegistrationRepositoryImpl
        val result = ErrorMapper.fetchWithoutContext(k0_2.b, RequestOtpCall(repo, otpRequest, null))
        // The dialog is hidden only once fetchWithoutContext returns.
        if (progress) owner.hideProgressDialog()
        // A non-GeneralResponse result throws here, before otpRequested is updated.
        val resp = result as GeneralResponse
        model.otpRequested.update(postedRequest)
    }
}
