package com.syleno.enduser.network.apimodel.trips.status

import sg.b_2

/**
 * Neither field is nullable or defaulted, so both must always be supplied.
 */
data class TripTypeStatusRes(
    @b_2("client_trip_type_custom_id") val client_trip_type_custom_id: Int,
    @b_2("trip_description") val trip_description: String
)
