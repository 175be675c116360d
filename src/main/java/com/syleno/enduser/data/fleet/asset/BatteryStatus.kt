/*
 * Lists whether an asset's battery is charging or not charging.
 */
package com.syleno.enduser.data.fleet.asset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BatteryStatus: Parcelable {
    CHARGING,
    NOT_CHARGING
}
