/*
 * Handles an uncaught exception in the coroutine it is installed in. It hides the progress dialog
 * when showProgress is set, and passes the error to the base view model when
 * showBaseExceptionError is set.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class FetchTopServicesHandler(
    private val showProgress: Boolean,
    private val base: BaseViewModel,
    private val showBaseExceptionError: Boolean,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        if (showProgress) base.hideProgressDialog()
        if (showBaseExceptionError) base.sendErrorMessage(e)
    }
}
