package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

/**
 *
 * Models data class, holds vehicle start inhibit parameters.
 * @params outStatus inhibit status
 * @params outActive start inhibit active value
 */
data class GetInhibitStatusVehicleModel(
    @SerializedName("out_status")
    val outStatus: String? = null,

    @SerializedName("out_start_ihhibit_active")
    var outActive: String? = null
)
