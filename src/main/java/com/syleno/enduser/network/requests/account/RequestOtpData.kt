package com.syleno.enduser.network.requests.account

import android.os.Parcelable

import com.syleno.enduser.data.country.Country

import kotlinx.parcelize.Parcelize

import rg.t_2

/**
 * Uses the same keys as OtpVerificationData, minus otp, which exists only once a code has been
 * entered.
 */
sealed class RequestOtpData(val countryData: Country) : Parcelable {
    @Parcelize
    data class Email(val email: String, val country: Country) : RequestOtpData(country) {
        override fun toJsonObject(): t_2 = t_2().apply {
            o("param", email)
            o("dbUrl", country.dbUrl)
        }

        override fun toVerificationData(otpCode: String): OtpVerificationData = OtpVerificationData.Email(email, otpCode, country)
    }

    @Parcelize
    data class Phone(val phoneCode: String, val phoneNumber: String, val country: Country) : RequestOtpData(country) {
        override fun toJsonObject(): t_2 = t_2().apply {
            o("param", phoneNumber)
            o("country_code", phoneCode)
            o("dbUrl", country.dbUrl)
        }

        override fun toVerificationData(otpCode: String): OtpVerificationData = OtpVerificationData.Phone(phoneCode, phoneNumber, otpCode, country)
    }

    abstract fun toJsonObject(): t_2
    /**
     * Keeps the variant and carries every field over unchanged, so an Email request always yields
     * an Email verification.
     */
    abstract fun toVerificationData(otpCode: String): OtpVerificationData
}
