/*
 * Fetches the client's trips and reads the months value of the first trip. That value is saved to
 * preferences under "clientTripLimit" and set on the view model. Nothing is stored when the list
 * or its first element is null.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.BaseViewModel
import app.preferences.PreferencesManager

internal class LoadClientTripLimitBlock(
    private val showProgress: Boolean,
    private val base: BaseViewModel,
    private val model: HomeViewModel,
) {
    suspend operator fun invoke() {
        if (showProgress) base.showProgressDialog()
        val list = model.mHomeRepository.getClientTrips()
        if (showProgress) base.hideProgressDialog()
        if (list != null) {
            // An empty list throws IndexOutOfBoundsException here, after the dialog is already
            // hidden.
            val tripModel = list[0]
            if (tripModel != null) {
                val monthsLimit = tripModel.months
                PreferencesManager.putInt(model.preferencesManager.preferences, "clientTripLimit", monthsLimit)
                model.setClientTripLimit(monthsLimit)
            }
        }
    }
}
