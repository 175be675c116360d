/*
 * Describes one user from an OTP check: user name, client type id and user id, each read as a
 * string.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class VerifyOtpUsersResponse(@SerializedName("user_name")
                              val userName: String,
                             @SerializedName("client_type_id")
                              val clientTypeId: String,
                             @SerializedName("user_id")
                              val userId: String)
