package com.syleno.enduser.network.apimodel.trips

import sg.b_2
import java.math.BigInteger

/**
 * trips defaults to null, so callers must treat a null list apart from an empty one.
 */
data class TripListRes(
    @field:b_2("trips")
    var trips: List<TripRes>? = null
) {

    /**
     * vehicleId is the only parameter with no default, so every direct construction must supply
     * it. A few nullable fields default to 0 or false rather than null (tripId, flagged, maxSpeed,
     * motionTrip, tripNumber, vehicleType), so a defaulted zero looks the same as a real zero.
     * endOdometer is a BigInteger, so readings are not capped at Long range.
     */
    data class TripRes(
        @field:b_2("tripId")
        var tripId: Long? = 0L,

        @field:b_2("vehicleId")
        var vehicleId: Int,

        @field:b_2("colour_code")
        var colour_code: String? = null,

        @field:b_2("driverId")
        var driverId: String? = null,

        @field:b_2("driverName")
        var driverName: String? = null,

        @field:b_2("drivingTime")
        var drivingTime: String? = null,

        @field:b_2("endLocation")
        var endLocation: String? = null,

        @field:b_2("endOdometer")
        var endOdometer: BigInteger? = null,

        @field:b_2("endTime")
        var endTime: String? = null,

        @field:b_2("endTimeMS")
        var endTimeMS: Long? = null,

        @field:b_2("extraNotes")
        var extraNotes: String? = null,

        @field:b_2("flagged")
        var flagged: Boolean? = false,

        @field:b_2("fuelUsed")
        var fuelUsed: Float? = null,

        @field:b_2("identificationTag")
        var identificationTag: String? = null,

        @field:b_2("idlingTime")
        var idlingTime: String? = null,

        @field:b_2("ignitionTime")
        var ignitionTime: String? = null,

        @field:b_2("maxSpeed")
        var maxSpeed: Int? = 0,

        @field:b_2("motionTrip")
        var motionTrip: Boolean? = false,

        @field:b_2("noteType")
        var noteType: String? = null,

        @field:b_2("noteTypeId")
        var noteTypeId: Int? = null,

        @field:b_2("notes")
        var notes: String? = null,

        @field:b_2("startLocation")
        var startLocation: String? = null,

        @field:b_2("startTime")
        var startTime: String? = null,

        @field:b_2("startTimeMS")
        var startTimeMS: Long? = null,

        @field:b_2("totalDistance")
        var totalDistance: String? = null,

        @field:b_2("tripNumber")
        var tripNumber: Int? = 0,

        @field:b_2("vehicle_type")
        var vehicleType: Int? = 0
    )
}
