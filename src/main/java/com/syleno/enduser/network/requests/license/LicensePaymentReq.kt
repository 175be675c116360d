/*
 * Pairs a basket id with an email, both required Gson-mapped strings.
 */
package com.syleno.enduser.network.requests.license

import com.google.gson.annotations.SerializedName

data class LicensePaymentReq(
    @SerializedName("basketID") val basketID: String,
    @SerializedName("email") val email: String
)
