/*
 * Serializable Gson model for the OTP check reply; result holds entries whose valid flag stays
 * false unless the response sets it to true.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ForgetPwdOtpValidResponse : BaseResponse(), Serializable {
    @SerializedName("result")
    @Expose
    var result: ArrayList<Result>? = null

    class Result : Serializable {
        @SerializedName("valid")
        @Expose
        var valid = false
    }
}
