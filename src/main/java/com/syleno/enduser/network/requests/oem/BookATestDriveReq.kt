/*
 * Bundles a test drive booking for Gson to write as JSON; the dealership and model IDs are ints,
 * and the rest are strings.
 */
package com.syleno.enduser.network.requests.oem

import com.google.gson.annotations.SerializedName

/**
 * appType and countryCode default to null, so callers may leave them out when constructing.
 */
data class BookATestDriveReq(
    @SerializedName("bookingDate")
    val bookingDate: String,
    @SerializedName("dealershipID")
    val dealershipID: Int,
    @SerializedName("email")
    val email: String,
    @SerializedName("modelID")
    val modelID: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("appType")
    val appType: Int? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null
)
