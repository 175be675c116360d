/*
 * Serializable Gson model for the SMS OTP reply, where each result entry carries user ids, a
 * mobile number and a message.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ForgetPwdSmsOtpResponse : BaseResponse(), Serializable {
    @SerializedName("result")
    @Expose
    var result: ArrayList<Result>? = null

    class Result : Serializable {
        @SerializedName("out_user_id")
        @Expose
        var outUserId = 0

        @SerializedName("out_message")
        @Expose
        var outMessage: String? = null

        @SerializedName("out_mobile_number")
        @Expose
        var outMobileNumber: String? = null

        @SerializedName("out_sub_user_id")
        @Expose
        var outSubUserId: String? = null
    }
}
