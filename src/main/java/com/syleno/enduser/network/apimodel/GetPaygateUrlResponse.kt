package com.syleno.enduser.network.apimodel

/**
 * @param [url] The URL of the PayGate payment page
 */
data class GetPaygateUrlResponse(val url: String)
