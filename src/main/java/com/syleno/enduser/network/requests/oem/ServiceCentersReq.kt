package com.syleno.enduser.network.requests.oem

import sg.b_2

/**
 * Coordinates are kept as strings, so building this checks no numeric form or latitude/longitude
 * range.
 */
data class ServiceCentersReq(
    @b_2("myLatitude")
    val myLatitude: String,

    @b_2("myLongitude")
    val myLongitude: String
)
