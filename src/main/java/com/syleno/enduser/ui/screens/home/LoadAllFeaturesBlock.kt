/*
 * Loads all product features from the home repository and passes the list to the view model's
 * success callback. When showProgress is set, the progress dialog is shown during the load.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.BaseViewModel

internal class LoadAllFeaturesBlock(
    private val showProgress: Boolean,
    private val base: BaseViewModel,
    private val model: HomeViewModel,
) {
    suspend operator fun invoke() {
        if (showProgress) base.showProgressDialog()
        val list = model.mHomeRepository.fetchProductFeatures()
        if (showProgress) base.hideProgressDialog()
        model.onRetrieveAllFeaturesSuccess(list)
    }
}
