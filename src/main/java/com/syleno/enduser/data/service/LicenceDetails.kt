/*
 * Holds licence details as strings, of which only mmCode and vinNumber are nullable and default to
 * null.
 */
package com.syleno.enduser.data.service

data class LicenceDetails(
    val registration: String,
    val brandAndModel: String,
    val yearModel: String,
    val mmCode: String? = null,
    val vinNumber: String? = null,
    val expiryDate: String,
    val deliveryAddress: String,
    val contactNumber: String
)
