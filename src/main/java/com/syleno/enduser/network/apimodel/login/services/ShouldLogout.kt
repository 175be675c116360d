package com.syleno.enduser.network.apimodel.login.services

import serialization.JsonKey

/**
 * Both fields are nullable despite their defaults, so callers must handle null.
 */
data class ShouldLogout(
    @JsonKey("message")
    val message: String? = "",
    @JsonKey("should_logout")
    val shouldLogout: Boolean? = false
)
