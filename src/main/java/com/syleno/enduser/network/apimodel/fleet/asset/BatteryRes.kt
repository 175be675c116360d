/*
 * Carries a tracker battery reading, found under the battery field of each asset report.
 */
package com.syleno.enduser.network.apimodel.fleet.asset

import com.google.gson.annotations.SerializedName

data class BatteryRes(

    @SerializedName("prc")
    val batteryPercentage: Float?,
    @SerializedName("charge")
    val charge: Int?

)
