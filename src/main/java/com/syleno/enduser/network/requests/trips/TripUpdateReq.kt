/*
 * Gson body for one trip update; endTs, startTs and vehicleId are required, while descriptions and
 * type may be null.
 */
package com.syleno.enduser.network.requests.trips

import com.google.gson.annotations.SerializedName

/**
 * JSON keys here are snake_case except vehicleId, and vehicleId is a String, not an Int as in the
 * other trip requests.
 */
data class TripUpdateReq(
    @SerializedName("client_trip_additional_description")
    val clientTripAdditionalDescription: String?,
    @SerializedName("client_trip_description")
    val clientTripDescription: String?,
    @SerializedName("client_trip_type_id")
    val clientTripTypeId: String?,
    @SerializedName("end_ts")
    val endTs: String,
    @SerializedName("start_ts")
    val startTs: String,
    @SerializedName("vehicleId")
    val vehicleId: String
)
