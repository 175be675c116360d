package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

open class TripListModel : BaseResponse() {

    @SerializedName("result")
    var result: List<Result>? = null

    /**
     * Read-only view of result, so it is null whenever result is null.
     */
    val data: List<Result>?
        get() = result

    class Result {
        var trips: List<Trips>? = null
    }

    data class Trips(
        var vehicleId: Int? = 0, var driverName: String? = null, var startLocation: String? = null, var endLocation: String? = null,
        var colour_code: String? = null, var identificationTag: String? = null, var motionTrip: Boolean? = false,
        var flagged: Boolean? = false, var tripNumber: Int? = 0, var vehicle_type: Int? = 0, var startTime: String? = null,
        var endTime: String? = null, var startTimeMS: String? = null, var endTimeMS: String? = null, var maxSpeed: Int? = 0,
        var fuelUsed: String? = null, var endOdometer: String? = null, var drivingTime: String? = null, var idlingTime: String? = null,
        var ignitionTime: String? = null, var tripId: Long? = 0,var driverId: String? = null,var noteTypeId: Int? = null,
        var noteType: String? = null,
        var notes: String? = null,
        var extraNotes: String? = null,
        var totalDistance: String? = null,
        var notesForSaving:String?=null,
        var extraNotesForSaving:String?=null,
        var noteTypeIdForSaving:Int?=null
    ) : Comparable<Trips> {
        // Compares this trip's start time against the other trip's start time.
        override fun compareTo(other: Trips): Int {
            // other.startTime is converted first, so a null there throws before startTime is
            // checked.
            val otherStart = app.dates.TimeParser.toMillis(other.startTime!!)
            // Throws NullPointerException when startTime is null. The result is negative when this
            // trip's converted start value is below the other trip's converted start value.
            return app.dates.TimeParser.toMillis(startTime!!).compareTo(otherStart)
        }
    }
}
