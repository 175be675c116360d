/*
 * Fetches the services list from HomeViewModel, optionally showing the base progress dialog around
 * the call, then publishes the result to model.services.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.BaseViewModel

internal class FetchServicesBlock(
    private val showProgress: Boolean,
    private val base: BaseViewModel,
    private val model: HomeViewModel,
) {
    suspend operator fun invoke() {
        if (showProgress) base.showProgressDialog()
        val list = model.getServicesItems()
        if (showProgress) base.hideProgressDialog()
        model.services.value = list
    }
}
