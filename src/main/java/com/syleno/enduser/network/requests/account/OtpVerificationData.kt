package com.syleno.enduser.network.requests.account

import android.os.Parcelable

import com.syleno.enduser.data.country.Country

import kotlinx.parcelize.Parcelize

import rg.t_2

/**
 * countryData is the same Country each variant passes up, so callers can read it without checking
 * which variant they hold.
 */
sealed class OtpVerificationData(val countryData: Country) : Parcelable {
    @Parcelize
    data class Email(
        val email: String,
        val otpCode: String,
        val country: Country
    ) : OtpVerificationData(country){
        override fun toJsonObject(): t_2 = t_2().apply {
            o("param", email)
            o("dbUrl", country.dbUrl)
            o("otp", otpCode)
        }
    }

    @Parcelize
    data class Phone(
        val phoneCode: String,
        val phoneNumber: String,
        val otpCode: String,
        val country: Country
    ) : OtpVerificationData(country){
        /**
         * Phone adds country_code next to param, while Email sends only param, dbUrl and otp.
         */
        override fun toJsonObject(): t_2 = t_2().apply {
            o("param", phoneNumber)
            o("country_code", phoneCode)
            o("dbUrl", country.dbUrl)
            o("otp", otpCode)
        }
    }

    abstract fun toJsonObject(): t_2
}
