/*
 * Record whose id defaults to 1, storing lastSeenAnyMrkCampaignDatetime as an Int that starts at
 * 0.
 */
package com.syleno.enduser.persistency.database.entities.marketing

data class MarketingController(
    var id: Int = 1,
    var lastSeenAnyMrkCampaignDatetime: Int = 0
) {
    companion object {
        const val TABLE_NAME = "marketing_controller"
    }
}
