/*
 * Sends the alert subscription flag and limit time, storing the repository's answer in
 * validationState, with a progress dialog shown around it when requested.
 */
package app.settings

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.settings.SettingsViewModel

suspend fun SettingsViewModel.requestForSubscribeAlert(showProgress: Boolean, context: BaseViewModel, subscribe: Boolean, limitTime: String) {
    if (showProgress) context.showProgressDialog()
    validationState.setValue(settingsRepository.postSubscribeAlert(subscribe, limitTime))
    if (showProgress) context.hideProgressDialog()
}
