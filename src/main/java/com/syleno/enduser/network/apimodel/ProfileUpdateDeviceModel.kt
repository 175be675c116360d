/*
 * Holds the one nullable out_message string read from the response JSON.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class ProfileUpdateDeviceModel(

        @SerializedName("out_message")
        val out_message: String?
)
