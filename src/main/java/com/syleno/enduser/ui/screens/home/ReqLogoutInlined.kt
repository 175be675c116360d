/*
 * Runs the logout request as a suspend step, then cancels the home view model's scope, raises
 * mLogOut and logs a success event.
 */
package com.syleno.enduser.ui.screens.home

import ui.core.EnumNames
import com.syleno.enduser.ui.base.BaseViewModel
import app.common.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import lifecycle.ViewModelScopes
import app.network.call.ErrorMapper
import app.data.LogoutContinuation
import app.data.HomeRepositoryImpl

public suspend fun reqLogoutInlined(
  showProgress: Boolean,
  baseViewModel: BaseViewModel,
  homeViewModel: HomeViewModel,
): Unit {
  if(showProgress) {
    baseViewModel.showProgressDialog()
  }
  // The response is not read. The steps below only need this call to return rather than throw.
  val generalResponse: Any? = ErrorMapper.fetchWithoutContext<Any?>(Dispatchers.IO, LogoutContinuation(homeViewModel.mHomeRepository as HomeRepositoryImpl, null))
  if(showProgress) {
    baseViewModel.hideProgressDialog()
  }
  // Cancellation happens before mLogOut is set, so the logout signal follows the scope shutdown.
  CoroutineUtils.cancelScope(ViewModelScopes.scopeOf(homeViewModel))
  homeViewModel.mLogOut.setValue(true)
  EnumNames.initFirebaseSession("apiName", "mobile_logout", homeViewModel.mApplication, "logOut", "apisuccess")
}
