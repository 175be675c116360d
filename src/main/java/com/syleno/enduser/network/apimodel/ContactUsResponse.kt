/*
 * Holds the contact string read from the JSON key "contact".
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class ContactUsResponse(
    @SerializedName("contact")
    val contact: String
)
