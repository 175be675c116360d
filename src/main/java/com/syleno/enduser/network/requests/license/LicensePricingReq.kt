package com.syleno.enduser.network.requests.license

import sg.FieldKey

/**
 * Unlike LicenseAddBasketReq, tare is a String here and no field may be null.
 */
data class LicensePricingReq(
    @FieldKey("registration") val registration: String,
    @FieldKey("tare") val tare: String,
    @FieldKey("vehicleTypeID") val vehicleTypeID: String,
    @FieldKey("expiryDate") val expiryDate: String
)
