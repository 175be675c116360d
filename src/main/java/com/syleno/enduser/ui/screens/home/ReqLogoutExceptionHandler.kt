/*
 * Coroutine exception handler for the logout request. It closes the progress dialog if one was
 * opened and always records a failed-logout event. It forwards the error to the base view model
 * only when asked to.
 */
package com.syleno.enduser.ui.screens.home

import ui.core.EnumNames
import com.syleno.enduser.ui.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

public class ReqLogoutExceptionHandler(
  private val showProgress: Boolean,
  private val baseViewModel: BaseViewModel,
  private val showBaseExceptionError: Boolean,
  private val homeViewModel: HomeViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, e: Throwable): Unit {
    if(this.showProgress) {
      baseViewModel.hideProgressDialog()
    }
    // The event is logged whether or not the error is shown.
    EnumNames.initFirebaseSession("apiName", "mobile_logout", this.homeViewModel.mApplication, "logOut", "apifailed")
    if(this.showBaseExceptionError) {
      baseViewModel.sendErrorMessage(e)
    }
  }
}
