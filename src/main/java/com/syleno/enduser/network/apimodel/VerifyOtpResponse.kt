/*
 * Wraps the response array of an OTP check as a user list.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class VerifyOtpResponse(@SerializedName("response")
                             val response: List<VerifyOtpUsersResponse>)
