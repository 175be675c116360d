package com.syleno.enduser.network.requests.license

import sg.FieldKey

/**
 * Pairs a basket ID with an email; both are required strings.
 */
data class LicensePaymentReq(
    @FieldKey("basketID") val basketID: String,
    @FieldKey("email") val email: String
)
