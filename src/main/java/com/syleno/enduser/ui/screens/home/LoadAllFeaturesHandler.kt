/*
 * Exception handler for the feature load. It hides the progress dialog if enabled, clears the
 * feature list, and reports the error under "profile_features_get_all". It then optionally shows
 * the error through the base view model.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LoadAllFeaturesHandler(
    private val showProgress: Boolean,
    private val base: BaseViewModel,
    private val showBaseExceptionError: Boolean,
    private val model: HomeViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        if (showProgress) base.hideProgressDialog()
        // Clears any feature list kept from an earlier successful load.
        model.mFeatureList.value = null
        model.oneOffReqHandleConnError(e, "profile_features_get_all")
        if (showBaseExceptionError) base.sendErrorMessage(e)
    }
}
