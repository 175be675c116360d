/*
 * Exception handler for the client trip limit load. On failure it hides the progress dialog if
 * enabled and writes a fallback limit of 3 to preferences. It then optionally forwards the error
 * to the base view model.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.preferences.PreferencesManager

internal class LoadClientTripLimitHandler(
    private val showProgress: Boolean,
    private val base: BaseViewModel,
    private val showBaseExceptionError: Boolean,
    private val model: HomeViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        if (showProgress) base.hideProgressDialog()
        // Only preferences receive the fallback; the view model's trip limit is not set here.
        PreferencesManager.putInt(model.preferencesManager.preferences, "clientTripLimit", 3)
        if (showBaseExceptionError) base.sendErrorMessage(e)
    }
}
