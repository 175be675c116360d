/*
 * Maps the out_ prefixed JSON keys to nullable result, message and error code strings.
 */
package com.syleno.enduser.network.apimodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SMSResultModel(
    @SerializedName("out_result")
    var result: String? = null,

    @SerializedName("out_message")
    var message: String? = null,

    @SerializedName("out_error_code")
    var errorCode: String? = null
)
