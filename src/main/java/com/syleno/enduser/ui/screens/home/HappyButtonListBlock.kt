/*
 * Requests the happy button list from the protector repository and hands it to the view model's
 * setter. When showProgress is set, the progress dialog is shown during the request.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.BaseViewModel

internal class HappyButtonListBlock(
    private val showProgress: Boolean,
    private val base: BaseViewModel,
    private val model: HomeViewModel,
) {
    suspend operator fun invoke() {
        if (showProgress) base.showProgressDialog()
        // Sends the "happy_button_list_get" request on the IO dispatcher
        val list = model.mProtectorRepository.getHappyButtonList()
        if (showProgress) base.hideProgressDialog()
        model.setHappyButtonListValues(list)
    }
}
