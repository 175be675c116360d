package com.syleno.enduser.network.requests.license

import sg.FieldKey

/**
 * Each of the three files may be null; only basketItemID is required.
 */
data class LicenseUploadReq(
    @FieldKey("basketItemID")
    val basketItemID: String,
    @FieldKey("id")
    val id: Base64File?,
    @FieldKey("residence")
    val residence: Base64File?,
    @FieldKey("disk")
    val disk: Base64File?,
) {
    /**
     * File content as a base64 string, paired with its file name.
     */
    data class Base64File(@FieldKey("base64") val base64: String, @FieldKey("filename") val filename: String)
}
