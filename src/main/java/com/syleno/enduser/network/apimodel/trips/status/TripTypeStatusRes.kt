/*
 * Holds one trip type as Gson reads it from JSON: a numeric id and its description.
 */
package com.syleno.enduser.network.apimodel.trips.status

import com.google.gson.annotations.SerializedName

data class TripTypeStatusRes(
    @SerializedName("client_trip_type_custom_id") val client_trip_type_custom_id: Int,
    @SerializedName("trip_description") val trip_description: String
)
