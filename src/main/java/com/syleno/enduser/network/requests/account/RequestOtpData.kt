/*
 * Describes where a one-time code should be sent, either by email or by phone with a dial code,
 * tagged with a country whose dbUrl goes into the request JSON. toJsonObject builds the body that
 * asks for a code. Once the code is entered, toVerificationData copies the same contact and
 * country into the matching OtpVerificationData.
 */
package com.syleno.enduser.network.requests.account

import android.os.Parcelable

import com.syleno.enduser.data.country.Country

import kotlinx.parcelize.Parcelize

import com.google.gson.JsonObject

sealed class RequestOtpData(val countryData: Country) : Parcelable {
    @Parcelize
    data class Email(val email: String, val country: Country) : RequestOtpData(country) {
        override fun toJsonObject(): JsonObject = JsonObject().apply {
            addProperty("param", email)
            addProperty("dbUrl", country.dbUrl)
        }

        override fun toVerificationData(otpCode: String): OtpVerificationData = OtpVerificationData.Email(email, otpCode, country)
    }

    @Parcelize
    data class Phone(val phoneCode: String, val phoneNumber: String, val country: Country) : RequestOtpData(country) {
        override fun toJsonObject(): JsonObject = JsonObject().apply {
            addProperty("param", phoneNumber)
            addProperty("country_code", phoneCode)
            addProperty("dbUrl", country.dbUrl)
        }

        override fun toVerificationData(otpCode: String): OtpVerificationData = OtpVerificationData.Phone(phoneCode, phoneNumber, otpCode, country)
    }

    abstract fun toJsonObject(): JsonObject
    /**
     * Email maps to Email and Phone to Phone, so the check body repeats the send body's keys and
     * adds otp.
     */
    abstract fun toVerificationData(otpCode: String): OtpVerificationData
}
