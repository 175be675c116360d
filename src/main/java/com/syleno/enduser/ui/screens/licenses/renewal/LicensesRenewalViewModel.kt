/*
 * Activity-scoped renewal state (basket ids, vehicle type and pricing) shared by the renewal
 * fragments through activityViewModels. Each value is read from the SavedStateHandle once, at
 * construction, under a fixed key.
 */
package com.syleno.enduser.ui.screens.licenses.renewal

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import com.syleno.enduser.network.apimodel.license.LicensePricingRes
import com.syleno.enduser.ui.base.BaseViewModel

class LicensesRenewalViewModel @ViewModelInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Later assignments to these vars are not written back to savedStateHandle; only
     * clearSavedState changes both the vars and the handle.
     */
    var basketId: String? = savedStateHandle.get("BASKETID")
    var basketItemId: String? = savedStateHandle.get("BASKETITEMID")
    var vehicleTypeId: String? = savedStateHandle.get("VEHICLETYPEID")
    var licensePricingRes: LicensePricingRes? = savedStateHandle.get("LICENSEPRICINGRES")

    /**
     * Sets each key in the handle and its matching property to null, so neither this instance nor
     * a recreated one keeps the old renewal.
     */
    fun clearSavedState() {
        savedStateHandle.set("BASKETID", null)
        basketId = null

        savedStateHandle.set("BASKETITEMID", null)
        basketItemId = null

        savedStateHandle.set("VEHICLETYPEID", null)
        vehicleTypeId = null

        savedStateHandle.set("LICENSEPRICINGRES", null)
        licensePricingRes = null
    }
}
