/*
 * Holds one service type, an integer id with its description, decoded by Gson.
 */
package com.syleno.enduser.network.apimodel.oem

import com.google.gson.annotations.SerializedName

data class ServiceTypeRes(
    @SerializedName("description")
    val description: String,
    @SerializedName("service_type_id")
    val serviceTypeId: Int
)
