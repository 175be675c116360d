/*
 * Sends a JSON-RPC profile password change and, when the first result reports true, shows a
 * success message, stores str3 encrypted under the password preference and sets resultData to
 * true. str is sent as new_password and str2 as current_password, each encoded the same way. z
 * controls whether a progress dialog wraps the call. An analytics event is recorded at the end
 * whatever the outcome.
 */
package app.profile

import android.util.Base64
import app.common.PasswordCodec
import app.data.ProfileRepositoryImpl
import app.data.UserFetchContinuation
import app.network.call.safeApiCall
import app.network.call.JsonMediaTypes
import app.preferences.AuthPreferences
import app.profiler.JsonRpcRequestFactory
import com.syleno.enduser.network.apimodel.ChangePasswordModel
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.profile.ProfileViewModel
import com.syleno.mantelematics.R
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.JsonObject
import ui.core.EnumNames

suspend fun changePasswordSuspend(
    z: Boolean,
    baseActivity: BaseViewModel,
    viewModel: ProfileViewModel,
    str: String,
    str2: String,
    str3: String?,
) {
    val encodedCurrentPassword: String?
    if (z) {
        // The progress dialog is shown only when z is set, and hidden once the call returns.
        baseActivity.showProgressDialog()
    }

    // The cast throws ClassCastException if the repository is another implementation.
    val api: ProfileRepositoryImpl =
        viewModel.profileRepository as ProfileRepositoryImpl
    val requestParams = JsonObject()
    // Each password is passed through PasswordCodec, turned into bytes, then Base64-encoded with
    // Base64.DEFAULT, which pads and wraps lines.
    val newPassword = Base64.encodeToString(PasswordCodec.encode(str).toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    requestParams.addProperty("new_password", newPassword)
    // Same encoding as the new password above, split into two steps.
    val currentPassword = PasswordCodec.encode(str2).toByteArray(Charsets.UTF_8)
    val encodedCurrentPassword2 = Base64.encodeToString(currentPassword, Base64.DEFAULT)
    requestParams.addProperty("current_password", encodedCurrentPassword2)
    val rpcRequest =
        JsonRpcRequestFactory.buildRpcRequest(api.session, "profile_password_change_v2", requestParams)
    val buildRequestBody = rpcRequest.toString().toRequestBody(JsonMediaTypes.jsonMediaType)

    // Runs on the IO dispatcher. A null or empty list is treated as failure, and nothing beyond
    // hiding the progress dialog happens then.
    val result: List<ChangePasswordModel>? =
        safeApiCall(
            Dispatchers.IO,
            UserFetchContinuation(
                api,
                buildRequestBody,
                null,
            ),
        )
    if (z) {
        baseActivity.hideProgressDialog()
    }
    // parseBoolean accepts only "true", ignoring case. Null, "1" or any other text counts as
    // failure.
    if (result != null && !result.isEmpty() &&
        java.lang.Boolean.parseBoolean(result[0].out_result)) {
        viewModel.setErrorMessage(messageRes = R.string.Your_password_have_been_changed_successfully)
        val prefsManager = viewModel.preferencesManager
        // A null str3 writes null into the password preference.
        if (str3 != null) {
            encodedCurrentPassword = AuthPreferences.encrypt(str3)
        } else {
            encodedCurrentPassword = null
        }
        AuthPreferences.putPreference(prefsManager.authPrefs, "password", encodedCurrentPassword)
        viewModel.resultData.setValue(true)
    }

    // Reached on success and on failure alike, always with the "apisuccess" label.
    EnumNames.initFirebaseSession(
        "apiName",
        "profile_password_change_v2",
        viewModel.application,
        "change password",
        "apisuccess",
    )
}
