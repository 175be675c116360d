/*
 * Holds one marketing campaign row, with its texts, button labels, links and image, plus display
 * state: showInterval, lastSeenDatetime, showCampaign and loginCounter. TABLE_NAME names its
 * table.
 */
package com.syleno.enduser.persistency.database.entities.marketing

data class MarketingCampaignEntity(
    var campaignID: Int, val title: String? = null, val message: String? = null,
    val yesButton: String? = null, val noButton: String? = null,
    val extraMessage: String? = null, val externalURL: String? = null,
    var showInterval: Int = 300,
    var imageURL: String? = null, var imageClickUrl: String? = null,
    var lastSeenDatetime: Long = 0,
    var showCampaign: Boolean = true,
    var subMenuTitle: String? = null,
    val loginCounter: Int = 0,
) {
    companion object {
        const val TABLE_NAME = "marketing_campaigns"
    }
}
