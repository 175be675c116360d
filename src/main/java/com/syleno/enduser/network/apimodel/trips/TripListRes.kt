/*
 * Gson maps a trip-list response onto these classes: the outer holder wraps a list of per-trip
 * records, and each key is bound by its SerializedName annotation. The annotations use the field
 * target because Gson reads and writes backing fields, not getters.
 */
package com.syleno.enduser.network.apimodel.trips

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * A missing or null "trips" key leaves trips null, so callers must handle both null and an empty
 * list.
 */
data class TripListRes(
    @field:SerializedName("trips")
    var trips: List<TripRes>? = null
) {

    /**
     * Because vehicleId has no default, Kotlin generates no no-arg constructor, so Gson's default
     * setup builds instances without calling the constructor. Kotlin defaults such as tripId = 0L
     * or flagged = false are then not applied: missing keys give null for boxed fields and 0 for
     * vehicleId.
     */
    data class TripRes(
        @field:SerializedName("tripId")
        var tripId: Long? = 0L,

        @field:SerializedName("vehicleId")
        var vehicleId: Int,

        @field:SerializedName("colour_code")
        var colour_code: String? = null,

        @field:SerializedName("driverId")
        var driverId: String? = null,

        @field:SerializedName("driverName")
        var driverName: String? = null,

        @field:SerializedName("drivingTime")
        var drivingTime: String? = null,

        @field:SerializedName("endLocation")
        var endLocation: String? = null,

        @field:SerializedName("endOdometer")
        var endOdometer: BigInteger? = null,

        @field:SerializedName("endTime")
        var endTime: String? = null,

        @field:SerializedName("endTimeMS")
        var endTimeMS: Long? = null,

        @field:SerializedName("extraNotes")
        var extraNotes: String? = null,

        @field:SerializedName("flagged")
        var flagged: Boolean? = false,

        @field:SerializedName("fuelUsed")
        var fuelUsed: Float? = null,

        @field:SerializedName("identificationTag")
        var identificationTag: String? = null,

        @field:SerializedName("idlingTime")
        var idlingTime: String? = null,

        @field:SerializedName("ignitionTime")
        var ignitionTime: String? = null,

        @field:SerializedName("maxSpeed")
        var maxSpeed: Int? = 0,

        @field:SerializedName("motionTrip")
        var motionTrip: Boolean? = false,

        @field:SerializedName("noteType")
        var noteType: String? = null,

        @field:SerializedName("noteTypeId")
        var noteTypeId: Int? = null,

        @field:SerializedName("notes")
        var notes: String? = null,

        @field:SerializedName("startLocation")
        var startLocation: String? = null,

        @field:SerializedName("startTime")
        var startTime: String? = null,

        @field:SerializedName("startTimeMS")
        var startTimeMS: Long? = null,

        @field:SerializedName("totalDistance")
        var totalDistance: String? = null,

        @field:SerializedName("tripNumber")
        var tripNumber: Int? = 0,

        @field:SerializedName("vehicle_type")
        var vehicleType: Int? = 0
    )
}
