package com.syleno.enduser.extension

import com.syleno.enduser.ui.base.BaseViewModel

/**
 * Hides the progress dialog and hands the failure to the screen's generic error message.
 */
fun BaseViewModel.handleError(throwable: Throwable) {
    hideProgressDialog()
    sendErrorMessage(throwable)
}
