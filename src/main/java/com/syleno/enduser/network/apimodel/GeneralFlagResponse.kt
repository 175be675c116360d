/*
 * Wraps the boolean read from the JSON key SUCCESS of a reply.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class GeneralFlagResponse(
    @SerializedName("SUCCESS") val success: Boolean,
)
