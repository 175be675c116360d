/*
 * Wraps a single required basket id string under the Gson key basketID.
 */
package com.syleno.enduser.network.requests.license

import com.google.gson.annotations.SerializedName

data class LicenseCheckStatusReq(@SerializedName("basketID") val basketID: String)
