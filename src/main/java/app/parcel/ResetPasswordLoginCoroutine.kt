/*
 * Runs the login request for the reset password screen inside a coroutine, optionally wrapped in
 * progressHost's progress dialog, and publishes the response to the view model's loginResult.
 */
package app.parcel

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.auth.resetpassword.LoginData
import com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordViewModel

internal suspend fun runResetPasswordLogin(progressHost: BaseViewModel, vm : ResetPasswordViewModel, data : LoginData, signedIn : Boolean, withLoader : Boolean) {
    if (withLoader) {
        progressHost.showProgressDialog()
    }
    val loginResponse = vm.loginRepository.requestLogin(data.activityName,
        "",
        data.activityResetPassword,
        signedIn,
        true,
        data.activityCountry,
        false)

    if (withLoader) {
        progressHost.hideProgressDialog()
    }
    // The loader is hidden before the response is posted, so anything reading loginResult sees it
    // with no dialog on screen.
    vm.loginResult.value = loginResponse
}
