/*
 * Reads the JSON status key into the nullable enabled flag, which stays null when the key is
 * absent.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class SubscribeAlertServiceResponse(

    @SerializedName("status")
    var enabled: Boolean? = null
)
