/*
 * Gson fills msg, proceed and the result list on top of the fields that BaseResponse declares.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

class StandardResponseModel : BaseResponse() {


    @SerializedName("msg") var msg: String? = null

    @SerializedName("proceed") var proceed: Boolean? = null

    @SerializedName("result") var data: List<Result> = mutableListOf()

    class Result {
        @SerializedName("Response") var response: String? = null
        // This field has no annotation, so Gson matches the JSON key out_message by its field
        // name.
        var out_message : String? = null
    }

}
