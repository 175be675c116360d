package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

/**
 *
 * Models data class, holds vehicle subscribe status parameters.
 * @params limit_time the limit time.
 * @params enabled is the status of subscribe.
 */
data class GetSubscribeStatusResponse(
    @SerializedName("limit_time")
    var limit_time: String = "",
    @SerializedName("enabled")
    var enabled: Boolean? = null

) {
    /**
     * Prints both fields, so enabled shows as null when the response left it out.
     */
    override fun toString(): String {
        return "GetSubscribeStatusResponse(limit_time=$limit_time, enabled=$enabled)"
    }
}
