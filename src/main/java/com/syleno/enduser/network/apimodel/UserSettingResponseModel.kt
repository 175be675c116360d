/*
 * Holds a user-settings reply parsed by Gson from out_result, out_message and out_user_id; any
 * missing key stays null.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class UserSettingResponseModel(
    @SerializedName("out_result")
    var outResult: String? = null,
    @SerializedName("out_message")
    var outMessage: String? = null,
    @SerializedName("out_user_id")
    var outUserId: String? = null,
)
