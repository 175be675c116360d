/*
 * Coroutine exception handler for count loading that hides the progress dialog when shown, clears
 * the feeds count text, and reports the error through the base view model only when asked.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadCountsExceptionHandler(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showBaseExceptionError: Boolean,
    private val viewModel: HomeViewModel,
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, e ->
    if (showProgress) baseViewModel.hideProgressDialog()
    viewModel.txtCountFeeds.setValue("")
    if (showBaseExceptionError) baseViewModel.sendErrorMessage(e)
})
