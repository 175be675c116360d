/*
 * Holds one trip's vehicle, start and end times, type, descriptions and note action, all as
 * strings.
 */
package com.syleno.enduser.data.trips

data class SaveTripDetails(
  val vehicleId: String,
  val startTs: String,
  val endTs: String,
  val tripTypeId: String,
  val tripDescription: String,
  val additionalDescription: String,
  val noteAction: String
)
