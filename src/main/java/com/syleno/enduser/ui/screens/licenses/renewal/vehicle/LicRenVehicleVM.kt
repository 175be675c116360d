/*
 * Holds the vehicle renewal form's state as a parcelable value, and derives a string resource for
 * the tare error from the typed tare and the picked type's bounds.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.vehicle

import android.os.Parcelable
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.network.apimodel.license.LicenseVehicleTypesRes
import com.syleno.mantelematics.R
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class LicRenVehicleVM(
    val selectedVehicle: FleetList?,
    val tare: String,
    val vehicleType: LicenseVehicleTypesRes?,
    val expirationDate: LocalDateTime?,
    val terms: Boolean,
    val canShowErrors: Boolean
) : Parcelable {

    // -1 when the tare has no error
    val tareErrorRes: Int
        get() = run {
            // An empty or non-numeric tare yields -1. With minTare 1000 and maxTare 3500, "4000"
            // gives the between-bounds message and "2000" gives -1.
            val tareInt = tare.toIntOrNull()
            if (tareInt != null) {
                when {
                    vehicleType == null -> R.string.licren_pick_a_vehicle_type
                    (tareInt < vehicleType.minTare || tareInt > vehicleType.maxTare)
                    -> R.string.licren_tare_between_min_max
                    else -> -1
                }
            } else -1
        }

}
