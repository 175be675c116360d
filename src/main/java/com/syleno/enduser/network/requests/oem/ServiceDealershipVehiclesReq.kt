/*
 * Names a dealership by integer ID; countryCode defaults to null, so callers can omit it.
 */
package com.syleno.enduser.network.requests.oem

import com.google.gson.annotations.SerializedName

data class ServiceDealershipVehiclesReq(
    @SerializedName("dealershipID")
    val dealershipID: Int,
    @SerializedName("countryCode")
    val countryCode: String? = null
)
