/*
 * Wraps the list of countries read from the countries JSON key.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class CountriesResponse(
    @SerializedName("countries")
    val countries: List<CountryResponse>
)
