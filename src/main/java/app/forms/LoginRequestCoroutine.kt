/*
 * Sends one login request in a coroutine and publishes the outcome to the login view model's
 * loginResult, optionally showing the view model's progress dialog around the request. After
 * publishing, it logs an API event whose label depends only on whether a subuser name was given.
 */
package app.forms

import android.app.Application

import app.data.LoginRepository
import helpers.AppHelpers

import com.syleno.enduser.data.country.Country
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.auth.login.LoginViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class LoginRequestCoroutine(
    private val showProgress: Boolean,
    private val view: BaseViewModel,
    private val completion: Continuation<Unit>?,
    private val viewModel: LoginViewModel,
    private val account: String,
    private val password: String?,
    private val clientId: String,
    private val keepSignedIn: Boolean,
    private val country: Country,
    private val forceRefresh: Boolean,
    private val subuserName: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        if (showProgress) {
            view.showProgressDialog()
        }
        // A null allowSubuserLogin value is sent as false.
        val allowSubuserLogin: Boolean = viewModel.allowSubuserLogin.value ?: false;
        // A null password is sent as an empty string; subuserName is not part of the request.
        val loginModel =
            (viewModel.loginRepository as LoginRepository).requestLogin(
                account, password ?: "", clientId,
                keepSignedIn, allowSubuserLogin, country, forceRefresh
            )
        if (showProgress) {
            view.hideProgressDialog()
        }
        // LoginFragment observes loginResult and reacts to this value.
        viewModel.loginResult.setValue(loginModel)
        val application: Application = viewModel.application
        // Any non-null subuserName logs subuserLogin; null logs adminLogin.
        if (subuserName != null) {
            AppHelpers.logApiEvent("apiName", "mobile_login_v2", application, "subuserLogin", "apisuccess")
        } else {
            AppHelpers.logApiEvent("apiName", "mobile_login_v2", application, "adminLogin", "apisuccess")
        }
    }
}
