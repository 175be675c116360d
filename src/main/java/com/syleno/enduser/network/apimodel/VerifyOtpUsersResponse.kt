package com.syleno.enduser.network.apimodel

import sg.b_2

/**
 * All three are required non-null strings, and the ids are kept as text.
 */
data class VerifyOtpUsersResponse(@b_2("user_name")
                              val userName: String,
                             @b_2("client_type_id")
                              val clientTypeId: String,
                             @b_2("user_id")
                              val userId: String)
