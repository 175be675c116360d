/*
 * Bundles a service booking into one object whose fields Gson writes under camelCase keys,
 * matching the property names.
 */
package com.syleno.enduser.network.requests.oem

import com.google.gson.annotations.SerializedName

/**
 * All eight fields are non-null with no defaults, so every one must be supplied; vehicleID is a
 * string while both other IDs are ints.
 */
data class BookAServiceReq(
    @SerializedName("bookingDate")
    val bookingDate: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("notes")
    val notes: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("serviceCenterID")
    val serviceCenterID: Int,
    @SerializedName("serviceTypeID")
    val serviceTypeID: Int,
    @SerializedName("vehicleID")
    val vehicleID: String
)
