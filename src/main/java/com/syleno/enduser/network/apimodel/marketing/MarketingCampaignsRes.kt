package com.syleno.enduser.network.apimodel.marketing

import serialization.JsonKey

/**
 * Every field defaults to null except showInterval, which is non-nullable and defaults to 300.
 * campaignID, showInterval and the image and submenu fields are mutable.
 */
data class MarketingCampaignsRes(
    @JsonKey("campaignID")
    var campaignID: Int? = null,
    @JsonKey("title")
    val title: String? = null,
    @JsonKey("message")
    val message: String? = null,
    @JsonKey("yesButton")
    val yesButton: String? = null,
    @JsonKey("noButton")
    val noButton: String? = null,
    @JsonKey("extraMessage")
    val extraMessage: String? = null,
    @JsonKey("externalURL")
    val externalURL: String? = null,
    @JsonKey("showInterval")
    var showInterval: Int = 300,
    @JsonKey("imageURL")
    var imageURL: String? = null,
    @JsonKey("imageClickUrl")
    var imageClickUrl: String? = null,
    @JsonKey("subMenuTitle")
    var subMenuTitle: String? = null
)
