/*
 * Wraps one Response string, which is empty unless set.
 */
package com.syleno.enduser.network.apimodel

data class ProtectorDetailsResponse(

        var Response: String = ""
)
