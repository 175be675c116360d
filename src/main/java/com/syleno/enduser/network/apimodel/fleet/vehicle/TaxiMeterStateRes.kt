/*
 * Gson-mapped response holding a taxi meter's state and fare, both kept as nullable strings.
 */
package com.syleno.enduser.network.apimodel.fleet.vehicle

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaxiMeterStateRes (

    @SerializedName("state")
    var state: String? = null,

    @SerializedName("fare")
    var fare: String? = null

)
