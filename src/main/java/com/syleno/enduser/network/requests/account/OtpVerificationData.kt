/*
 * Models an OTP check for either an email address or a phone number, each tied to a country, and
 * builds the JSON body sent to verify it. Both forms are Parcelable, so they can pass between
 * Android components.
 */
package com.syleno.enduser.network.requests.account

import android.os.Parcelable

import com.syleno.enduser.data.country.Country

import kotlinx.parcelize.Parcelize

import com.google.gson.JsonObject

sealed class OtpVerificationData(val countryData: Country) : Parcelable {
    @Parcelize
    data class Email(
        val email: String,
        val otpCode: String,
        val country: Country
    ) : OtpVerificationData(country){
        override fun toJsonObject(): JsonObject = JsonObject().apply {
            addProperty("param", email)
            addProperty("dbUrl", country.dbUrl)
            addProperty("otp", otpCode)
        }
    }

    @Parcelize
    data class Phone(
        val phoneCode: String,
        val phoneNumber: String,
        val otpCode: String,
        val country: Country
    ) : OtpVerificationData(country){
        override fun toJsonObject(): JsonObject = JsonObject().apply {
            // The number goes under param and the dial code under country_code, so this body
            // differs from the email body only by that extra key.
            addProperty("param", phoneNumber)
            addProperty("country_code", phoneCode)
            addProperty("dbUrl", country.dbUrl)
            addProperty("otp", otpCode)
        }
    }

    /**
     * Each call builds a new JsonObject; every form carries param, dbUrl and otp.
     */
    abstract fun toJsonObject(): JsonObject
}
