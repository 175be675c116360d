/*
 * Holds four optional strings that Gson fills from a response's out_status, out_previous,
 * out_result and out_message keys.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

class InhibitSmsOtpResponse(
    @SerializedName("out_status")
    var outStatus: String? = null,

    @SerializedName("out_previous")
    var previousMessage: String? = null,

    @SerializedName("out_result")
    var outResult: String? = null,

    @SerializedName("out_message")
    var outMesage: String? = null
)
