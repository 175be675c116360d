/*
 * Sends the device profile with one token, then stores another token in the auth preferences under
 * fcmToken.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import app.network.call.ErrorMapper
import app.preferences.AuthPreferences
import app.data.DeviceProfileContinuation
import app.data.HomeRepositoryImpl

public suspend fun updateDeviceDetailsInlined(
  showProgress: Boolean,
  baseViewModel: BaseViewModel,
  homeViewModel: HomeViewModel,
  token: String?,
  tokenToSave: String?,
): Unit {
  if(showProgress) {
    baseViewModel.showProgressDialog()
  }
  // The result is unused. The save below happens only if this call returns instead of throwing.
  val result: Any? = ErrorMapper.fetchWithoutContext<Any?>(Dispatchers.IO, DeviceProfileContinuation(token, homeViewModel.mHomeRepository as HomeRepositoryImpl, null))
  if(showProgress) {
    baseViewModel.hideProgressDialog()
  }
  val preferencesManager: AuthPreferences = homeViewModel.preferencesManager
  // token goes to the request and tokenToSave is stored; a null tokenToSave stores an empty
  // string.
  AuthPreferences.saveString(preferencesManager.sharedPreferences, "fcmToken", tokenToSave ?: "")
}
