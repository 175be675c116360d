/*
 * Requests a new OTP for otpData through the repository of otpViewModel. When showProgress is
 * true, the call is wrapped in viewModel's progress dialog.
 */
package app.forgot.otp

import app.auth.requestOtp
import com.syleno.enduser.network.requests.account.RequestOtpData
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.auth.forgotdetailotp.ForgotDetailOtpViewModel

suspend fun sendOtpCoroutine(
    showProgress: Boolean,
    viewModel: BaseViewModel,
    otpViewModel: ForgotDetailOtpViewModel,
    otpData: RequestOtpData,
) {
    if (showProgress) {
        viewModel.showProgressDialog()
    }
    val repository = otpViewModel.userRepository
    val response = repository.requestOtp(otpData)
    // The dialog is hidden only after requestOtp returns normally.
    if (showProgress) {
        viewModel.hideProgressDialog()
    }
}
