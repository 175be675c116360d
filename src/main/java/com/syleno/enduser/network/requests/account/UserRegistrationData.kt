/*
 * Models the two kinds of account sign-up, personal and business, as a sealed hierarchy in which
 * each variant writes its own JSON request body. The base class takes its baseUrl from the chosen
 * country, which tells callers which server to use. The body itself carries the country's dbUrl
 * instead.
 */
package com.syleno.enduser.network.requests.account

import com.syleno.enduser.data.country.Country

import com.google.gson.JsonObject

/**
 * The constructor is private, so Personal and Business are the only subtypes. A when over this
 * type therefore needs no else branch.
 */
sealed class UserRegistrationData private constructor(val baseUrl: String) {
    abstract fun toJsonObject(): JsonObject

    data class Personal(
        val name: String,
        val email: String,
        val country: Country,
        val phoneNumber: String,
        val phoneCode: String,
        val ownCar: Boolean,
        val solvoVel: String
    ) : UserRegistrationData(country.baseUrl) {

        override fun toJsonObject(): JsonObject =
            JsonObject().apply {
                // The "type" value tells the two body shapes apart. Both shapes share the name,
                // email, country, phone, hear_about and dbUrl keys.
                addProperty("type", "personal")
                addProperty("name", name)
                addProperty("email", email)
                // The "country" key gets the country's name, while "country_code" gets the
                // separate phoneCode value. The dial code is not derived from the country here.
                addProperty("country", country.name)
                addProperty("country_code", phoneCode)
                addProperty("phone_number", phoneNumber)
                // ownCar is written as a JSON boolean, not as a string.
                addProperty("own_a_car", ownCar)
                addProperty("hear_about", solvoVel)
                addProperty("dbUrl", country.dbUrl)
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
        override fun toJsonObject(): JsonObject =
            JsonObject().apply {
                addProperty("type", "business")
                addProperty("name", name)
                addProperty("email", email)
                // company_name and number_of_vehicles appear only in business bodies, and
                // number_of_vehicles is written as a JSON number.
                addProperty("company_name", companyName)
                addProperty("country", country.name)
                addProperty("country_code", phoneCode)
                addProperty("phone_number", phoneNumber)
                addProperty("number_of_vehicles", numberOfVehicle)
                addProperty("hear_about", solvoVel)
                addProperty("dbUrl", country.dbUrl)
            }
    }
}
