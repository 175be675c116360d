/*
 * Coroutine exception handler for the happy button list request. It hides the progress dialog if
 * one was requested and sends the error to the view model's one-off connection-error handler under
 * the request name. It also shows the error through the base view model when
 * showBaseExceptionError is set.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.ui.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class HappyButtonListHandler(
    private val showProgress: Boolean,
    private val base: BaseViewModel,
    private val showBaseExceptionError: Boolean,
    private val model: HomeViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        if (showProgress) base.hideProgressDialog()
        // TripsEmpty skips the connection-error handling but can still reach the base error
        // message below.
        if (e !is InternalException.TripsEmpty) {
            model.oneOffReqHandleConnError(e, "happy_button_list_get")
        }
        if (showBaseExceptionError) base.sendErrorMessage(e)
    }
}
