package com.syleno.enduser.network.apimodel

import sg.b_2

/**
 * Every field is nullable and defaults to null, so callers must handle each being absent.
 */
data class UserSettingResponseModel(
    @b_2("out_result")
    var outResult: String? = null,
    @b_2("out_message")
    var outMessage: String? = null,
    @b_2("out_user_id")
    var outUserId: String? = null,
)
