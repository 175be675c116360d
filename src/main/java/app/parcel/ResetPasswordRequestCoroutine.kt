/*
 * Sends the password reset request through the account repository, optionally between showing and
 * hiding progressHost's progress dialog, then stores in loginData the credentials to log in with
 * afterwards.
 */
package app.parcel

import com.syleno.enduser.data.selectaccount.AccountData
import com.syleno.enduser.network.requests.account.ResetPasswordData
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.auth.resetpassword.LoginData
import com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordViewModel
import app.auth.resetPassword

internal suspend fun runResetPasswordRequest(progressHost: BaseViewModel, vm : ResetPasswordViewModel, req : ResetPasswordData, accountData : AccountData, password : String, withLoader : Boolean) {
    if (withLoader) {
        progressHost.showProgressDialog()
    }


    vm.accountRepository.resetPassword(req)
    if (withLoader) {
        progressHost.hideProgressDialog()
    }
    // Name and country come from the selected account, while the password comes from the caller
    // rather than from req.
    vm.loginData.value =
        LoginData(
            accountName = accountData.name,
            password = password,
            country = accountData.country
        )
}
