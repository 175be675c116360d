package com.syleno.enduser.network.requests.account

import com.syleno.enduser.data.country.Country

import rg.RequestParams

/**
 * Only Personal and Business can extend this. Each passes its country's baseUrl, so the request
 * host follows the chosen country.
 */
sealed class UserRegistrationData private constructor(val baseUrl: String) {
    abstract fun toJsonObject(): RequestParams

    data class Personal(
        val name: String,
        val email: String,
        val country: Country,
        val phoneNumber: String,
        val phoneCode: String,
        val ownCar: Boolean,
        val solvoVel: String
    ) : UserRegistrationData(country.baseUrl) {

        override fun toJsonObject(): RequestParams =
            RequestParams().apply {
                putString("type", "personal")
                putString("name", name)
                putString("email", email)
                putString("country", country.name)
                // The "country_code" key carries the phone dialling code, not the country. The
                // country itself is sent by name above.
                putString("country_code", phoneCode)
                putString("phone_number", phoneNumber)
                putBoolean("own_a_car", ownCar)
                putString("hear_about", solvoVel)
                putString("dbUrl", country.dbUrl)
            }
    }

    data class Business(
        val name: String,
        val companyName: String,
        val email: String,
        val country: Country,
        val phoneNumber: String,
        val phoneCode: String,
        val numberOfVehicle: Long,
        val solvoVel: String
    ) : UserRegistrationData(country.baseUrl) {
        override fun toJsonObject(): RequestParams =
            RequestParams().apply {
                // The "type" value tells the two forms apart. Unlike Personal, this one adds
                // company_name and a numeric vehicle count.
                putString("type", "business")
                putString("name", name)
                putString("email", email)
                putString("company_name", companyName)
                putString("country", country.name)
                putString("country_code", phoneCode)
                putString("phone_number", phoneNumber)
                putNumber("number_of_vehicles", numberOfVehicle)
                putString("hear_about", solvoVel)
                putString("dbUrl", country.dbUrl)
            }
    }
}
