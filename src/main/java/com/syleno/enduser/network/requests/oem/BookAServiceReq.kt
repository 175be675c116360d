package com.syleno.enduser.network.requests.oem

import sg.b_2

/**
 * Every field is non-null with no default, so a booking can't be built without all eight values;
 * bookingDate is an unchecked string.
 */
data class BookAServiceReq(
    @b_2("bookingDate")
    val bookingDate: String,
    @b_2("email")
    val email: String,
    @b_2("name")
    val name: String,
    @b_2("notes")
    val notes: String,
    @b_2("phone")
    val phone: String,
    @b_2("serviceCenterID")
    val serviceCenterID: Int,
    @b_2("serviceTypeID")
    val serviceTypeID: Int,
    @b_2("vehicleID")
    val vehicleID: String
)
