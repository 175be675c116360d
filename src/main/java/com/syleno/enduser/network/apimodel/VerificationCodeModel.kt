/*
 * Reads the out_message value of a verification-code reply into out_result.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class VerificationCodeModel(
    @SerializedName("out_message")
    var out_result: String? = null,

    )
