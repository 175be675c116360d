/*
 * Runs a suspending block with the progress dialog shown around it when asked, then passes its
 * result to onResult.
 */
package com.syleno.enduser.ui.base

suspend inline fun <T> BaseViewModel.progressWrapped(
    crossinline block: suspend () -> T,
    crossinline onResult: suspend (T) -> Unit,
    showProgressDialog: Boolean
) {
    if (showProgressDialog) {
        this.showProgressDialog()
    }
    val result = block()
    if (showProgressDialog) {
        hideProgressDialog()
    }
    onResult(result)
}
