/*
 * Logs in again with the credentials kept in the repository's session store and publishes the
 * result as an event, optionally behind a progress dialog. The user name and client user name come
 * from the stored login, falling back to empty strings when it is missing. The password is
 * decrypted from the auth preferences.
 */
package landing

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.landing.LandingViewModel
import com.syleno.mantelematics.R
import app.preferences.AuthPreferences
import app.data.LoginRepository

internal suspend fun LandingViewModel.loginCoroutine(
    showProgressDialog: Boolean,
    view: BaseViewModel,
    viewModel: LandingViewModel
) {
    if (showProgressDialog) view.showProgressDialog()
    val repository = viewModel.loginRepository as LoginRepository
    val loginModel = repository.sessionStore.let {
        val storedLogin = it.loginModel
        val userName = storedLogin?.out_user_name ?: ""
        val clientUserName = storedLogin?.out_client_user_name ?: ""
        // With no last login country, this throws before any request is made, so the progress
        // dialog is not hidden and no event is published.
        val country = it.lastLoginCountry ?: throw InternalException.IncorrectPasswordOrCountry(
            repository.context.getString(R.string.Account_password_not_correct)
        )
        repository.requestLogin(
            user = userName,
            uuid = clientUserName,
            pass = AuthPreferences.decrypt(
                it.authPrefs.getString("password", "") as String
            ),
            oneTimeToken = true,
            enrollmentSuccess = it.isLastLoginAdminLogin(),
            country = country,
            fromPendingList = true,
        )
    }
    if (showProgressDialog) view.hideProgressDialog()
    viewModel.mutableEvents.value = loginModel
}
