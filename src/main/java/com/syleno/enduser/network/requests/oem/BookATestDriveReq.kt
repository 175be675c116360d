package com.syleno.enduser.network.requests.oem

import sg.b_2

/**
 * Only appType and countryCode default to null, so callers may leave them out and pass just the
 * six required values.
 */
data class BookATestDriveReq(
    @b_2("bookingDate")
    val bookingDate: String,
    @b_2("dealershipID")
    val dealershipID: Int,
    @b_2("email")
    val email: String,
    @b_2("modelID")
    val modelID: Int,
    @b_2("name")
    val name: String,
    @b_2("phone")
    val phone: String,
    @b_2("appType")
    val appType: Int? = null,
    @b_2("countryCode")
    val countryCode: String? = null
)
