/*
 * Builds a basket request from the user-detail model's current details and the renewal model's
 * pricing, sends it through the repository, and on a reply carrying both basket ids stores them in
 * the basket model and emits a navigation event to the upload screen. The progress dialog is shown
 * before the request and hidden after it only when showProgress is true. launchAddToBasket runs
 * this in the user-detail model's scope with its exception handler, filling all five roles with
 * the same two models.
 */
package lanlenia

import androidx.navigation.ActionOnlyNavDirections
import com.syleno.enduser.network.apimodel.license.LicenseAddBasketRes
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.license.LicenseAddBasketReq
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesUserDetailViewModel
import com.syleno.mantelematics.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.productservices.addLicenseToBasket

suspend fun addToBasket(
    showProgress: Boolean,
    progressHost: BaseViewModel,
    userDetailModel: LicensesUserDetailViewModel,
    renewalModel: LicensesRenewalViewModel,
    basketModel: LicensesRenewalViewModel,
) {
    if (showProgress) progressHost.showProgressDialog()
    // With no current user details the let block is skipped and result stays null, so nothing is
    // stored and no navigation happens.
    val result: LicenseAddBasketRes? = userDetailModel.userDetails.value?.let { details ->
        val streetAddress = details.streetAddress ?: ""
        val cityOrTown = details.cityOrTown ?: ""
        val userName = details.name ?: ""
        val mobileNumber = details.mobileNumber ?: ""
        val postalCode = details.postalCode ?: ""
        val province = details.province?.id ?: ""
        val suburb = details.suburb ?: ""
        val prov = details.complexOrBuilding ?: ""
        val registration = renewalModel.licensePricingRes?.registration
        val tare = renewalModel.licensePricingRes?.tare
        val vehicleTypeId = renewalModel.vehicleTypeId
        // Without pricing the expiry falls back to 0L, and toString on the null total gives the
        // string "null".
        val expiryTime = renewalModel.licensePricingRes?.expiry ?: 0L
        val priceTotal = renewalModel.licensePricingRes?.priceTotal.toString()
        val email = details.email ?: ""
        val req = LicenseAddBasketReq(
            streetAddress, cityOrTown, prov, userName, mobileNumber, postalCode,
            province, suburb, registration, tare, vehicleTypeId, priceTotal,
            expiryTime, email,
        )
        // The endpoint takes a list, so the single item is wrapped (one_assist_add_basket).
        userDetailModel.repository.addLicenseToBasket(req)
    }
    if (showProgress) progressHost.hideProgressDialog()
    // Navigation only happens once both basket identifiers are present.
    if (result != null && result.BasketId != null && result.basketItemID != null) {
        // Both ids were checked non-null in the condition above, so these assertions hold.
        val basketId = result.BasketId!!
        val basketItemId = result.basketItemID!!
        // Each id is written both to the saved state under its key and to the model field, so it
        // can be read from either.
        basketModel.savedStateHandle.set("BASKETID", basketId)
        basketModel.basketId = basketId
        basketModel.savedStateHandle.set("BASKETITEMID", basketItemId)
        basketModel.basketItemId = basketItemId
        userDetailModel.eventChannel.value =
            OpenUploadNavigation(ActionOnlyNavDirections(R.id.action_open_lanleNiaUploadFragment))
    }
}

/**
 * Starts [addToBasket] in the user-detail model's scope, its errors handled by the model (the
 * user-detail form's submit button).
 */
fun launchAddToBasket(
    userDetailModel: LicensesUserDetailViewModel,
    renewalModel: LicensesRenewalViewModel,
): kotlinx.coroutines.Job =
    userDetailModel.viewModelScope.launch(
        com.syleno.enduser.ui.base.ViewModelExceptionHandler(userDetailModel, userDetailModel)
    ) {
        // The user-detail model also hosts the progress dialog, and the renewal model serves as
        // both pricing source and basket holder.
        addToBasket(true, userDetailModel, userDetailModel, renewalModel, renewalModel)
    }
