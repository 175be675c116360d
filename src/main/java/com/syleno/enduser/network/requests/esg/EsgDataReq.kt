package com.syleno.enduser.network.requests.esg

import sg.FieldKey

/**
 * Dates are plain strings with no format check here; vehicleId defaults to null.
 */
data class EsgDataReq(
    @FieldKey("endDate") val endDate: String,
    @FieldKey("startDate") val startDate: String,
    @FieldKey("vehicleId") val vehicleId: Int? = null
)
