/*
 * Carries the single contact string that Gson parses from a response body.
 */
package com.syleno.enduser.network.apimodel.unavailable_services

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ContactUsResponse(
    @SerializedName("contact") val contact: String
)
