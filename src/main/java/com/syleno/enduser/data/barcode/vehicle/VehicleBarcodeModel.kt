/*
 * Holds the vehicle registration and expiry time read from a barcode.
 */
package com.syleno.enduser.data.barcode.vehicle

import java.time.LocalDateTime

data class VehicleBarcodeModel(
  val vehicleRegistration: String,
  val expiratioDate: LocalDateTime
)
