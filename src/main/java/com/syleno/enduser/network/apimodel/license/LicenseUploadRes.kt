/*
 * Gson response carrying a single non-nullable boolean read from the "upload" key.
 */
package com.syleno.enduser.network.apimodel.license

import com.google.gson.annotations.SerializedName

data class LicenseUploadRes(
    @SerializedName("upload")
    val upload: Boolean
)
