package com.syleno.enduser.network.apimodel

import sg.b_2

/**
 * The list is non-null with no default, so construction must supply it.
 */
data class VerifyOtpResponse(@b_2("response")
                             val response: List<VerifyOtpUsersResponse>)
