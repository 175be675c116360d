/*
 * Holds an optional battery charge percentage and charging status, and can be parceled.
 */
package com.syleno.enduser.data.fleet.asset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Battery(
        val percentage: Float?,

        val status: BatteryStatus?
): Parcelable
