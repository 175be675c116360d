/*
 * Holds a response's message and logout flag; both are nullable, with defaults.
 */
package com.syleno.enduser.network.apimodel.login.services

import com.google.gson.annotations.SerializedName

data class ShouldLogout(
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("should_logout")
    val shouldLogout: Boolean? = false
)
