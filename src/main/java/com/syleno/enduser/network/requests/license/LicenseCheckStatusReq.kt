package com.syleno.enduser.network.requests.license

import sg.FieldKey

/**
 * Carries only the basket ID, held as a String, not a number.
 */
data class LicenseCheckStatusReq(@FieldKey("basketID") val basketID: String)
