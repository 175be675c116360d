/*
 * Exception handler for the device details update. It closes the progress dialog when the request
 * opened one, and passes the error to the base view model only if showBaseExceptionError is set.
 * Unlike the logout handler, it logs no event.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

public class UpdateDeviceDetailsExceptionHandler(
  private val showProgress: Boolean,
  private val baseViewModel: BaseViewModel,
  private val showBaseExceptionError: Boolean,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, e: Throwable): Unit {
    if(this.showProgress) {
      baseViewModel.hideProgressDialog()
    }
    if(this.showBaseExceptionError) {
      baseViewModel.sendErrorMessage(e)
    }
  }
}
