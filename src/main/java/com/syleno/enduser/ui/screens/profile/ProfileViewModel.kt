/*
 * Runs the password change for the profile screen and reports the outcome. changePassword calls
 * the repository on an IO thread with a progress dialog around the call. applyPasswordResult turns
 * the answer into a user message, a stored password, a passwordChanged update and an analytics
 * event. The subscription is kept in disposable and disposed in onCleared.
 */
package com.syleno.enduser.ui.screens.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.network.apimodel.ChangePasswordResponse
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.ui.base.BaseAndroidViewModel
import com.syleno.mantelematics.R
import h4.PreferencesManager
import k4.ProfileRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import com.syleno.enduser.extension.Analytics
import com.syleno.enduser.extension.handleError
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class ProfileViewModel(
    mApplication: Application, preferencesManager: PreferencesManager,
    private val mProfileRepository: ProfileRepository
) : BaseAndroidViewModel(mApplication, preferencesManager) {


    val mLoginModel = MutableLiveData<LoginModel.Result>()
    private val application = mApplication
    private var disposable: Disposable? = null
    val passwordChanged = MutableLiveData<Boolean>()

    /**
     * errorCode 1 means success: the success string goes out through sendErrorMessage, the new
     * password is saved to preferences and an "apisuccess" event is logged. Any other code acts
     * only when the response carries error text. A null response or a missing error gives no
     * message, no passwordChanged update and no event.
     */
    private fun applyPasswordResult(response: ChangePasswordResponse?, newPassword: String) {
        if (response?.errorCode == 1) {
            sendErrorMessage(R.string.Your_password_have_been_changed_successfully)
            preferencesManager.savePassword(newPassword)
            passwordChanged.o(true)
            Analytics.logEvent(
                application, "change password", "apisuccess", mapOf("apiName" to "profile_password_change_v2")
            )
        } else {
            response?.error?.let { error ->
                sendErrorMessage(error)
                passwordChanged.o(false)
                Analytics.logEvent(
                    application, "change password", "apifailed", mapOf("apiName" to "profile_password_change_v2")
                )
            }
        }
    }

    fun changePassword(currentPassword: String, newPassword: String) {

        // The repository takes the new password first and the current one second, the reverse of
        // this method's parameter order.
        disposable =
            mProfileRepository.changePassword(newPassword, currentPassword).subscribeOn(Schedulers.io())

                ?.observeOn(AndroidSchedulers.mainThread())?.doOnSubscribe { showProgressDialog(true) }
                ?.doOnTerminate { showProgressDialog(false) }?.subscribe({ response ->
                    applyPasswordResult(response, newPassword)
                }, { handleError(it) })


    }

    override fun onCleared() {
        // Disposing here stops a request that is still running from delivering its result into a
        // cleared model.
        disposable?.dispose()
        super.onCleared()
    }

}
