package com.syleno.enduser.network.apimodel.license

import sg.b_2

/**
 * Every field is nullable and money values stay strings, so callers parse them and handle absent
 * amounts themselves.
 */
data class LicensesRes(
    @b_2("amount")
    val amount: String?,
    @b_2("service_fee")
    val service_fee: String?,
    @b_2("penalty_fee")
    val penalty_fee: String?,
    @b_2("total_amount")
    val totalAmount: String?,
    @b_2("status")
    val status: String?,
    @b_2("basket_id")
    val basket_id: String?,
    @b_2("basket_item_id")
    val basket_item_id: String?,
    @b_2("vehicle_registration")
    val vehicleRegistration: String?,
    @b_2("license_expiration_date")
    val licenseExpirationDate: String?
)
