package com.syleno.enduser.data.trips

import java.math.BigInteger

/**
 * One trip of a vehicle's timeline, built from a TripListRes.TripRes (app.data.TripListMapper).
 * status carries the trip type (business, private, ...), notes and typeDescription the two texts
 * that vehicle_trip_update_save stores; the rest is read-only timeline data.
 */
data class Trip @JvmOverloads constructor(
    val tripId: Long,
    val vehicleId: Int,
    val colour_code: String?,
    val driverId: String?,
    val driverName: String?,
    val drivingTime: String?,
    val endLocation: String?,
    val endOdometer: BigInteger?,
    val endTime: String?,
    val endTimeMS: Long?,
    val flagged: Boolean?,
    val fuelUsed: Float?,
    val identificationTag: String?,
    val idlingTime: String?,
    val ignitionTime: String?,
    val maxSpeed: Int?,
    val motionTrip: Boolean?,
    val startLocation: String?,
    val startTime: String?,
    val startTimeMS: Long?,
    val totalDistance: String?,
    val tripNumber: Int?,
    val vehicleType: Int?,
    val status: TripStatus = TripStatus(),
    val notes: String? = null,
    val typeDescription: String? = null,
    val reason: String? = null
)
