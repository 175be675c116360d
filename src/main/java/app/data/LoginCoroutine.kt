/*
 * Builds a suspend lambda that sends the login request and stores the raw response in the caller's
 * `Ref` holder, so the caller can read it after calling the lambda. Error code 1 is the success
 * path. It resets the repository's failure counters, then clears stored data: everything when the
 * country differs from the last login country, or only the user table when `keepLocalData` is
 * false. It then writes the username, timezone, sub-username, header values, user IDs and,
 * optionally, the password to preferences, and returns `Unit`. Every other outcome goes to the
 * failure mapping, which updates the shared `attempts`, `incorrectCredentialsCount` and
 * `lastUsername` state and throws an `InternalException`.
 */
package app.data

import android.text.TextUtils
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.ui.screens.features.reports.ReportsViewModel
import config.CountrySetup
import kotlin.jvm.internal.Ref
import notification.NotificationHelper
import app.preferences.AuthPreferences
import retrofit2.Response

/**
 * Login call: sends the request, stores the session on success and turns a
 * failed login into the matching [InternalException].
 */
fun LoginRepository.loginUserCall(
    loginResponse: Ref.ObjectRef<Response<NewBaseResponse<List<LoginModel>>>?>,
    body: okhttp3.RequestBody,
    username: String?,
    country: Country,
    keepLocalData: Boolean,
    subUsername: String?,
    adminLogin: Boolean,
    password: String?,
    rememberPassword: Boolean
): suspend () -> Unit? = lambda@{
    // The response goes into the holder before any check, so the caller can still see it when the
    // lambda throws below.
    loginResponse.element = api.loginUser(body)
    val errorCode = loginResponse.element?.body()?.errorCode
    if (errorCode != null) {
        if (loginResponse.element?.body()?.errorCode == 1) {
            // Only the first result entry is read, and a null result list ends the lambda with
            // null before any counter or preference changes.
            val loginModel = loginResponse.element?.body()?.result?.get(0) ?: return@lambda null
            attempts = 0
            incorrectCredentialsCount = 0
            val storedCountryCode = authPreferences.getLastLoginCountry()?.country_code
            // When no country is stored yet, the null stored code differs from any non-null chosen
            // code, so a first login also takes the full-clear branch.
            if (storedCountryCode != country.country_code) {
                // Another country than before: drop everything kept for the previous one
                val context = this.context
                // Without a context, only the pending report and filter are reset; the preferences
                // and caches are kept.
                if (context != null) {
                    authPreferences.clear()
                    DataHelper.getInstance().clearAllData()
                    sessionCache.clear()
                    // This runs after the clear and before setCountry at the end, so it is given
                    // the chosen country directly.
                    CountrySetup.setup(context, appSettings, country)
                    NotificationHelper.reset(context)
                }
                ReportsViewModel.pendingReport.l(null)
                ReportsViewModel.pendingFilter.l(null)
            } else if (!keepLocalData) {
                // For the same country, `keepLocalData` false clears only the user table, and
                // preferences and other caches stay.
                database.userDao().clear()
            }

            // This is written after the clear above, so the new country is not wiped.
            authPreferences.setLastLoginCountry(country)
            val lastLogin = authPreferences.lastLoginPreferences
            AuthPreferences.putPreference(
                lastLogin,
                "lastLoginUsername",
                if (username != null) AuthPreferences.encrypt(username) else null
            )
            // The user timezone wins whenever it is non-empty, for example "UTC+1" over a default
            // of "UTC". An empty user value keeps the default, and if both are empty or null, ""
            // is stored.
            var timezone = loginModel.out_default_timezone
            val userTimezone = loginModel.out_timezone_of_user
            if (!TextUtils.isEmpty(userTimezone)) {
                timezone = userTimezone
            } else if (TextUtils.isEmpty(timezone)) {
                timezone = ""
            }
            AuthPreferences.putPreference(lastLogin, "lastLoginTimezone", timezone ?: "")
            AuthPreferences.putPreference(lastLogin, "lastLoginAdminLogin", adminLogin)
            // An admin login never keeps a sub-username, so "" is stored for it.
            val savedSubUsername = if (adminLogin) null else subUsername
            AuthPreferences.putPreference(lastLogin, "lastLoginSubUsername", savedSubUsername ?: "")

            val response = loginResponse.element ?: return@lambda null
            val cookies = ArrayList<String>()
            // Each value returned by `p()` on the response headers is collected and stored under
            // "cookies" as a single list.
            for (cookie in response.headers().p()) {
                cookies.add(cookie)
            }
            AuthPreferences.putPreference(authPreferences.preferences, "cookies", cookies)
            // Missing IDs are written as "" rather than skipped.
            val userId = response.body()?.result?.get(0)?.out_client_user_id ?: ""
            val preferences = authPreferences.preferences
            AuthPreferences.putPreference(preferences, "userId", userId)
            val subUserId = response.body()?.result?.get(0)?.out_client_user_name ?: ""
            AuthPreferences.putPreference(preferences, "subUserId", subUserId)
            // When the password is not remembered, this step writes nothing to the password key.
            if (rememberPassword) {
                AuthPreferences.putPreference(
                    preferences,
                    "password",
                    if (password != null) AuthPreferences.encrypt(password) else null
                )
            }
            authPreferences.setCountry(country)
            authPreferences.setAccount(response.body()?.result?.get(0))
            return@lambda Unit
        }
    }

    // Counters restart when a different username is tried. For example, a failure as "a" followed
    // by one as "b" resets `attempts` to 0 before "b" is counted.
    if (lastUsername != username) {
        attempts = 0
        incorrectCredentialsCount = 0
    }
    lastUsername = username ?: ""
    val failure = loginResponse.element?.body()
    // Branch order matters here. Code 123 is checked before the attempts limit, so it is still
    // reported after repeated failures. Code 138 and every later branch are only reached while
    // `attempts` is below 2.
    val error: InternalException = when {
        failure != null && failure.errorCode == 123 ->
            InternalException.AccountBlocked(failure.error)
        // This branch does not increment the counter, so the same exception repeats until a
        // success or a username change resets it.
        attempts >= 2 ->
            InternalException.MultipleIncorrectPassword
        failure != null && failure.errorCode == 138 ->
            InternalException.AccountBlocked(failure.error)
        failure != null && failure.errorCode == 105 -> {
            attempts++
            InternalException.IncorrectPasswordOrCountry(failure.error)
        }
        failure != null && (failure.errorCode == 192 || failure.errorCode == 191) -> {
            attempts++
            InternalException.AccountDisabledOrLocked(failure.error)
        }
        // Trace for repeated 121 or 122 codes: the first gives `IncorrectCredentials` (`attempts`
        // 1, count 1). The second reaches the alert variant (`attempts` 2, count 2). The third
        // hits the `attempts` >= 2 branch.
        failure != null && (failure.errorCode == 121 || failure.errorCode == 122) -> {
            attempts++
            if (++incorrectCredentialsCount >= 2) {
                InternalException.IncorrectPasswordShowYouTubeAlert
            } else {
                InternalException.IncorrectCredentials(failure.error, errorCode = failure.errorCode)
            }
        }
        else -> {
            // This branch also covers a null body and a null error code, and both are counted as
            // failed attempts.
            attempts++
            InternalException.IncorrectPasswordOrCountry(failure?.error)
        }
    }
    // Every non-success path ends here, so the failure branch never returns a value.
    throw error
}
