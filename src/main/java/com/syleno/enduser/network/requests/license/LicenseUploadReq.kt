/*
 * Links a basket item id to three optional files under the keys id, residence and disk.
 */
package com.syleno.enduser.network.requests.license

import com.google.gson.annotations.SerializedName

data class LicenseUploadReq(
    @SerializedName("basketItemID")
    val basketItemID: String,
    @SerializedName("id")
    val id: Base64File?,
    @SerializedName("residence")
    val residence: Base64File?,
    @SerializedName("disk")
    val disk: Base64File?,
) {
    /**
     * Shared pair of base64 content and filename, used for each file.
     */
    data class Base64File(@SerializedName("base64") val base64: String, @SerializedName("filename") val filename: String)
}
