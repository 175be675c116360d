/*
 * Converts its string into a LicenceDetail that uses it as both id and value.
 */
package com.syleno.enduser.data.service

data class CarYearModel(
    val value: String,
) {
    fun parseLicenceDetail(): LicenceDetail {
        return LicenceDetail(value, value)
    }
}
