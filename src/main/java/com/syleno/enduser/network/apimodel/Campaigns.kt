/*
 * Holds one campaign as parsed by Gson. Each JSON key maps to a nullable field that defaults to
 * null, so keys missing from the reply stay null. showCampaigns has no SerializedName and starts
 * as true.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class  Campaigns(
    @SerializedName("campaignID")
    var campaignID : Int? = null,
    @SerializedName("title")
    val title : String? = null,
    @SerializedName("message")
    val message : String? = null,
    @SerializedName("yesButton")
    val yesButton : String? = null,
    @SerializedName("noButton")
    val noButton : String? = null,
    @SerializedName("Ignore")
    val Ignore : String? = null,
    @SerializedName("extraMessage")
    val extraMessage : String? = null,
    @SerializedName("externalURL")
    val externalURL : String? = null,
    var showCampaigns : Boolean = true
) {
    companion object{
        /**
         * Table name kept in the companion, so callers can read it without an instance.
         */
        const val  TABLE_NAME ="campaigns"
    }
}
