/*
 * Fetches the top services list from HomeViewModel and stores it in model.topServices. When
 * showProgress is set, the progress dialog is shown around the call.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.BaseViewModel

internal class FetchTopServicesBlock(
    private val showProgress: Boolean,
    private val base: BaseViewModel,
    private val model: HomeViewModel,
) {
    suspend operator fun invoke() {
        if (showProgress) base.showProgressDialog()
        val list = model.getTopServicesItems()
        if (showProgress) base.hideProgressDialog()
        // Runs only after the fetch returns, so a thrown fetch leaves topServices unchanged.
        model.topServices.value = list
    }
}
