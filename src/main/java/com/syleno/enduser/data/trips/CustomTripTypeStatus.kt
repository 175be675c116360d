/*
 * Pairs a custom trip type id and description with a mutable selection flag, false by default.
 */
package com.syleno.enduser.data.trips

data class CustomTripTypeStatus(
  val client_trip_type_custom_id: Int,
  val trip_description: String,
  var isSelected: Boolean = false
)
