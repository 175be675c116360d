package com.syleno.enduser.network.requests.license

import sg.FieldKey

/**
 * Only registration, tare and vehicleTypeID may be null; every other field is required, with
 * totalAmount held as a String and expirationDate as a Long.
 */
data class LicenseAddBasketReq(
    @FieldKey("address") val address: String,
    @FieldKey("city") val city: String,
    @FieldKey("complexOrBuilding") val complexOrBuilding: String,
    @FieldKey("name") val name: String,
    @FieldKey("phone") val phone: String,
    @FieldKey("postalCode") val postalCode: String,
    @FieldKey("province") val province: String,
    @FieldKey("suburb") val suburb: String,
    @FieldKey("registration") val registration: String?,
    @FieldKey("tare") val tare: Int?,
    @FieldKey("vehicleTypeID") val vehicleTypeID: String?,
    @FieldKey("totalAmount") val totalAmount: String,
    @FieldKey("expirationDate") val expirationDate: Long,
    @FieldKey("email") val email: String
)
