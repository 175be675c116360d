/*
 * Holds a vehicle's id, mmCode and model, each mutable and null by default.
 */
package com.syleno.enduser.data.vehicle

data class VehicleDetail(
  var id: Int? = null,
  var mmCode: String? = null,
  var model: String? = null
)
