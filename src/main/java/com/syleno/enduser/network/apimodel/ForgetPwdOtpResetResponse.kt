/*
 * Serializable Gson model for the password-reset reply, whose result array carries an outcome flag
 * and a message in each entry.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ForgetPwdOtpResetResponse : BaseResponse(), Serializable {
    @SerializedName("result")
    @Expose
    var result: ArrayList<Result>? = null

    class Result : Serializable {
        @SerializedName("out_result")
        @Expose
        var out_result = false

        @SerializedName("out_message")
        @Expose
        var out_message:String? = null
    }
}
