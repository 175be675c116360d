/*
 * Coroutine exception handler for fuel level loading that hides the progress dialog when shown,
 * hides the vehicle detail spinner, and forwards the error to the base view model only when asked.
 */
package com.syleno.enduser.ui.screens.home

import android.view.View
import com.syleno.enduser.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

class FuelLevelExceptionHandler(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showBaseExceptionError: Boolean,
    private val viewModel: HomeViewModel,
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, e ->
    if (showProgress) baseViewModel.hideProgressDialog()
    viewModel._detailVehicleProgressVisibility.value = View.GONE
    if (showBaseExceptionError) baseViewModel.sendErrorMessage(e)
})
