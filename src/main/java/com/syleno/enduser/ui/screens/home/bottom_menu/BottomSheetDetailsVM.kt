/*
 * Turns one fleet unit into display-ready values for a bottom sheet. Most fields are computed
 * once, at construction, from the nullable unit and the context. The rest are getters that
 * recompute on each read. Registration, temperatures, driver, odometer, speed and taximeter state
 * come only from FleetList units, while battery status comes from Asset units. Asset units also
 * turn off trips. Distances and speeds use the unit system chosen from the country in the auth
 * preferences. A null unit leaves most values null.
 */
package com.syleno.enduser.ui.screens.home.bottom_menu

import android.content.Context
import android.net.Uri
import android.text.format.DateFormat
import app.common.UnitConverter.convertDistance
import app.common.UnitConverter.convertSpeed
import app.common.UnitConverter.formatDistance
import app.common.UnitConverter.formatSpeed
import app.common.logException
import app.common.ResourceStrings
import app.preferences.AuthPreferences
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.data.fleet.asset.Asset
import com.syleno.enduser.data.fleet.asset.BatteryStatus
import com.syleno.enduser.data.fleet.vehicle.TaxiMeterState
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import java.text.ParseException
import app.dates.createDateFormat
import app.dates.parseDateWithOffset
import app.dates.reformatDate
import units.unitLabel

data class BottomSheetDetailsVM constructor(
    val ctx: Context,
    val prefsMan: AuthPreferences,
    val unit: FleetUnit?,
) {
    /**
     * Keeps only digits and dots, so "85%" gives 85.0. Text that is left with no valid number,
     * such as "n/a" or "1.2.3", gives 0.
     */
    private fun getPercentage(text: String): Float {
        val num = text.replace(Regex("[^0-9.]"), "")
        return num.toDoubleOrNull()?.toFloat() ?: 0F
    }

    val isTripAvailable = unit !is Asset
    val posDesc: StringRef? = unit?.positionDescription
    val lat = unit?.latitude
    val lon = unit?.longitude
    val lastUpdated =
        ctx.getString(R.string.last_update) + ": " + unit?.eventTs?.reformatDate(ctx, "yyyy-MM-dd HH:mm:ss")
    val date = unit?.eventTs?.reformatDate(ctx, "yyyy-MM-dd")
    /**
     * Shows only the time part, in the device's 12- or 24-hour style. A ParseException is logged
     * and the raw timestamp is shown instead. If parsing returns null, time is null.
     */
    val time = unit?.eventTs?.let {
        try {
            parseDateWithOffset(it)?.let { parsed ->
                ctx.createDateFormat(if (DateFormat.is24HourFormat(ctx)) "kk:mm:ss" else "hh:mm:ss a", null)
                    .format(parsed)
            }
        } catch (e: ParseException) {
            e.logException()
            // fall back to the raw timestamp
            it
        }
    }
    val img: Int? = unit?.getStateIcon()
    /**
     * Treats clock as a count of seconds, truncated to Int. For example, 3725 becomes 01:02:05.
     * Hours are not wrapped at 24.
     */
    val clock = unit?.clock?.toInt()?.let {
        try {
            java.lang.String.format(
                "%02d:%02d:%02d",
                it / 3600,
                it % 3600 / 60,
                it % 60
            )
        } catch (e: Exception) {
            null
        }
    }
    val driver = (unit as? FleetList)?.clientDriverDescription
        ?.takeIf { it.isNotEmpty() }
    val tempOne = unit?.asFleetList()?.temperature
    val tempTwo = unit?.asFleetList()?.temp2
    val tempThree = unit?.asFleetList()?.temp3
    val tempFour = unit?.asFleetList()?.temp4
    /**
     * Uses the FleetList registration when present, otherwise falls back to vehicle_name.
     */
    val regNo = unit?.asFleetList()?.registration ?: unit?.vehicle_name
    val taxi: TaxiMeterState? = unit?.asFleetList()?.taximeterState
    val batteryStatus: BatteryStatus? = unit?.asAsset()?.battery?.status
    /**
     * Missing coordinates become empty strings, so the query can be just ",".
     */
    val shareVeihcleLocLink =
        "https://www.google.com/maps/search/?api=1&query=" + (unit?.latitude ?: "") + ","+  (unit?.longitude ?: "")


    /**
     * A FleetList parses its text percentage, and empty text gives 0. An Asset without a battery
     * gives null. Any other or null unit gives 0.
     */
    val batteryPercentage: Float? get() {
        return when (unit) {
            is FleetList -> if (unit.battery_percentage.isNotEmpty()) getPercentage(unit.battery_percentage) else 0F
            is Asset -> unit.battery?.percentage
            else -> 0F
        }
    }

    val googleShareVeihcleLink: String get() {
        // Uses a geo URI whose query holds the encoded coordinates, with the unit id in
        // parentheses as the label.
        val link = "geo:${lat ?: ""},${lon ?: ""}" + "?q=" + Uri.encode("${lat ?: ""},${lon ?: ""}(${unit?.id})")
        return link
    }

    /**
     * Gives "client, vehicle" for FleetList units, and only the client description for any other
     * unit.
     */
    val nameDesc: String? get() {
        var nameDesc = unit?.clientVehicleDescription
        (unit as? FleetList)?.let {
            nameDesc = if(nameDesc != null)
                "${nameDesc}, ${it.vehicleDescription}"
            else
                "${it.vehicleDescription}"
        }
        return nameDesc
    }

    val odom: String? get() {
        return when (unit) {
            is FleetList -> if(unit.odometer != null) {
                // Picks 1 only when the chosen country explicitly says metric. A null country or
                // flag falls back to 2.
                val unitSys= if(prefsMan.choosenCountry?.useMetric == true) 1 else 2
                formatDistance(
                    convertDistance(unit.odometer, unitSys),
                    unitSys,
                    unitLabel(prefsMan)
                )
            } else null

            else -> null
        }
    }

    /**
     * FleetList units share their registration plus the maps link through one string resource. All
     * other units, null included, use another resource with vehicle_name, or an empty string.
     */
    fun getShareText(ctx: Context): String {
        (unit as? FleetList)?.let { wl ->
            return ctx.getString(
                R.string.Vehicle_registration_is_on_location,
                wl.registration,
                shareVeihcleLocLink
            )
        }
        return ResourceStrings.getStringRef( R.string.home_unit_at_location, null)
            .getString(
                ctx.resources,
                unit?.vehicle_name ?: "" ,
                shareVeihcleLocLink
            )
    }

    /**
     * Uses the same unit-system choice as odom. Only FleetList units with a speed give a value.
     */
    val speed: String? get() {
        return when (unit) {
            is FleetList -> if(unit.speed != null) {
                val unitSys= if(prefsMan.choosenCountry?.useMetric == true) 1 else 2
                formatSpeed(
                    convertSpeed(unit.speed, unitSys),
                    unitSys,
                    unitLabel(prefsMan)
                )
            } else null


            else -> null
        }
    }
}
