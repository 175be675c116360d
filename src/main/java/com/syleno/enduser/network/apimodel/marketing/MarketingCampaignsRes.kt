/*
 * Holds one marketing campaign as parsed by Gson: its texts, button labels, links, image and show
 * interval.
 */
package com.syleno.enduser.network.apimodel.marketing

import com.google.gson.annotations.SerializedName

/**
 * The var fields can be changed after parsing; showInterval is the only non-null field and
 * defaults to 300.
 */
data class MarketingCampaignsRes(
    @SerializedName("campaignID")
    var campaignID: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("yesButton")
    val yesButton: String? = null,
    @SerializedName("noButton")
    val noButton: String? = null,
    @SerializedName("extraMessage")
    val extraMessage: String? = null,
    @SerializedName("externalURL")
    val externalURL: String? = null,
    @SerializedName("showInterval")
    var showInterval: Int = 300,
    @SerializedName("imageURL")
    var imageURL: String? = null,
    @SerializedName("imageClickUrl")
    var imageClickUrl: String? = null,
    @SerializedName("subMenuTitle")
    var subMenuTitle: String? = null
)
