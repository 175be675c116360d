/*
 * Coroutine exception handler for fleet list loading that hides the progress dialog when shown,
 * sets property to false and reports the error, optionally also through the base view model.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

class FleetListExceptionHandler(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showBaseExceptionError: Boolean,
    private val viewModel: HomeViewModel,
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, e ->
    if (showProgress) baseViewModel.hideProgressDialog()
    /**
     * A TripsEmpty exception is not reported here.
     */
    if (e !is InternalException.TripsEmpty) viewModel.sendErrorMessage(e)
    viewModel.property.setValue(false)
    if (showBaseExceptionError) baseViewModel.sendErrorMessage(e)
})
