/*
 * Generic JSON envelope that pairs a result of type T with an id, error text, hash and numeric
 * error code.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class NewBaseResponse<T>(

    @SerializedName("id")
    val id: Int,

    @SerializedName("error")
    val error: String?,

    @SerializedName("hash")
    val hash: String?,

    @SerializedName("errorCode")
    val errorCode: Int,

    @SerializedName("result")
    val result: T
)
