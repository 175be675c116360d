/*
 * Gson response holding basket and basket item identifiers, read from the JSON keys "Basket ID"
 * and "BasketItemID".
 */
package com.syleno.enduser.network.apimodel.license

import com.google.gson.annotations.SerializedName

data class LicenseAddBasketRes(
    @SerializedName("Basket ID")
    val BasketId: String?,
    @SerializedName("BasketItemID")
    val basketItemID: String?
)
