package com.syleno.enduser.network.apimodel

import sg.b_2

/**
 * The property is named out_result but is annotated "out_message".
 */
data class VerificationCodeModel(
    @b_2("out_message")
    var out_result: String? = null,

    )
