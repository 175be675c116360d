/*
 * Holds a contact request's name, email, phone and vas as nullable strings, which Gson serializes
 * under the same JSON keys.
 */
package com.syleno.enduser.network.requests.unavailable_services

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ContactSylenoReq(
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("vas") val vas: String?
)
