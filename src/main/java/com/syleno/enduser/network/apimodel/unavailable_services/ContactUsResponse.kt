package com.syleno.enduser.network.apimodel.unavailable_services

import androidx.annotation.Keep

import sg.b_2

@Keep
data class ContactUsResponse(
    @b_2("contact") val contact: String
)
