package com.syleno.enduser.network.requests.trips

import sg.b_2

/**
 * Keys are snake_case except "vehicleId", which holds a String here, not Int; both timestamps are
 * required.
 */
data class TripUpdateReq(
    @b_2("client_trip_additional_description")
    val clientTripAdditionalDescription: String?,
    @b_2("client_trip_description")
    val clientTripDescription: String?,
    @b_2("client_trip_type_id")
    val clientTripTypeId: String?,
    @b_2("end_ts")
    val endTs: String,
    @b_2("start_ts")
    val startTs: String,
    @b_2("vehicleId")
    val vehicleId: String
)
