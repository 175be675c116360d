package com.syleno.enduser.data.barcode.vehicle

import app.datetime.DateFormats

import ct.utils.strings.StringRef

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeParseException

class VehicleBarcode {
  sealed class ScanAnalysesResult {
    object SUCCESS : ScanAnalysesResult()
    class ERROR(val message: StringRef) : ScanAnalysesResult()
  }

  companion object {
    /**
     * The barcode holds fields separated by '%':
     * [6] = Registration
     * [14] = Expiry date
     * Returns null when a field is missing or the date can't be parsed.
     */
    fun parseBarcode(barcode: String): VehicleBarcodeModel? {
      // split keeps empty fields, so positions count them; text with fewer than 15 fields fails
      // the index and returns null.
      val array = barcode.split('%')

      return try {
        // The expiry is set to midnight at the start of the parsed date.
        VehicleBarcodeModel(
          array[6],
          LocalDateTime.of(
            LocalDate.parse(
              array[14],
              DateFormats.isoDateValue
            ),
            LocalTime.MIN
          )
        )
      } catch (e: IndexOutOfBoundsException) {
        null
      } catch (e: DateTimeParseException) {
        null
      }
    }
  }

}
