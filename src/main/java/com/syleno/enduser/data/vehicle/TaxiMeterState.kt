/*
 * Holds a taxi meter's state and fare as mutable strings, both null by default.
 */
package com.syleno.enduser.data.vehicle

data class TaxiMeterState(
  var state: String? = null,
  var fare: String? = null
)
