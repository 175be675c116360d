/*
 * Builds the JSON body for a password reset request, pairing the user id with the country's
 * database URL and the new password in encoded form.
 */
package com.syleno.enduser.network.requests.account

import android.util.Base64

import app.common.PasswordEncoder

import com.syleno.enduser.data.country.Country

import com.google.gson.JsonObject

data class ResetPasswordData(val userId: String, val newPassword: String, val country: Country) {
    /**
     * Each call builds a new object. Base64.DEFAULT wraps long output and ends the value with a
     * newline, so the password string that is sent includes line breaks.
     */
    fun toJsonObject(): JsonObject =
        JsonObject().apply {
            addProperty("user_id", userId)
            addProperty("dbUrl", country.dbUrl)
            // The password is encoded first, then sent as Base64
            addProperty(
                "password",
                Base64.encodeToString(
                    PasswordEncoder.encode(newPassword).toByteArray(),
                    Base64.DEFAULT))
        }
}
