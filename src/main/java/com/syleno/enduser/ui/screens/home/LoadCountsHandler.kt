/*
 * Exception handler for the counts load. It hides the progress dialog if enabled and resets
 * model.txtCountAlerts to an empty string. When showBaseExceptionError is set, it also forwards
 * the error to the base view model.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LoadCountsHandler(
    private val showProgress: Boolean,
    private val base: BaseViewModel,
    private val showBaseExceptionError: Boolean,
    private val model: HomeViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        if (showProgress) base.hideProgressDialog()
        model.txtCountAlerts.value = ""
        if (showBaseExceptionError) base.sendErrorMessage(e)
    }
}
