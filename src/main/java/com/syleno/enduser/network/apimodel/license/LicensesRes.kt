/*
 * Carries one license entry from a JSON response, mapped by Gson from snake_case keys; the
 * amounts, status and expiry date are kept as nullable strings with no parsing here.
 */
package com.syleno.enduser.network.apimodel.license

import com.google.gson.annotations.SerializedName

data class LicensesRes(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("service_fee")
    val service_fee: String?,
    @SerializedName("penalty_fee")
    val penalty_fee: String?,
    @SerializedName("total_amount")
    val totalAmount: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("basket_id")
    val basket_id: String?,
    @SerializedName("basket_item_id")
    val basket_item_id: String?,
    @SerializedName("vehicle_registration")
    val vehicleRegistration: String?,
    @SerializedName("license_expiration_date")
    val licenseExpirationDate: String?
)
