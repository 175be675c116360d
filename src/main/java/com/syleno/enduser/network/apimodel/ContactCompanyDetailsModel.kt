/*
 * Maps a contact-us JSON list to company entries using Gson serialized names, and defaults to an
 * empty list.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class ContactCompanyDetailsModel(
    @SerializedName("contactuslist")
    val contactuslist: List<ContactUsList> = ArrayList()
) {

    /**
     * Latitude and longitude are kept as strings, so callers must parse them before any map or
     * distance use.
     */
    class ContactUsList {
        @SerializedName("company_name")
        var companyName: String = ""

        @SerializedName("description")
        var description: String = ""

        @SerializedName("icon")
        var icon: String = ""

        @SerializedName("email_address")
        var emailAddress: String = ""

        @SerializedName("telephone_number")
        var telephoneNumber: String = ""

        @SerializedName("address")
        var address: String = ""

        @SerializedName("latitude")
        var latitude: String = ""

        @SerializedName("longitude")
        var longitude: String = ""

        /**
         * Trading hours and the two show flags are nullable, unlike the other fields, so a missing
         * value stays distinct from false or empty.
         */
        @SerializedName("trading_hours")
        var tradingHours: String? = null

        /**
         * Non-null with a default of false, so an entry without this key reads as not being the
         * head office.
         */
        @SerializedName("is_head_office")
        var isHeadOffice: Boolean = false

        @SerializedName("show_closest_branch")
        var showClosestBranch: Boolean? = null

        @SerializedName("show_head_office")
        var showHeadOffice: Boolean? = null
    }
}
