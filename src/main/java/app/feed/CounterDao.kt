package app.feed

import com.syleno.enduser.persistency.database.entities.marketing.MarketingCampaignEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the `marketing_campaigns` table; MarketingDao is its Room implementation.
 */
abstract class CounterDao {
    /** Sets lastSeenDatetime (unix seconds) of one campaign. */
    abstract suspend fun updateCampaignLastSeenDatetimeAsync(lastSeenDatetime: Long, campaignId: Int)

    /**
     * The campaign due for the pop-up: shown, and never seen or seen more than its showInterval
     * seconds ago; null when there is none. Emits again when the table changes.
     */
    abstract fun getShowMarketingCampaignPrompts(): Flow<MarketingCampaignEntity?>

    /** The campaigns that have a drawer entry (a subMenuTitle). */
    abstract fun getDrawerCampaigns(): Flow<List<MarketingCampaignEntity>>

    /** "Don't show again" (false) or show again (true) for one campaign. */
    abstract suspend fun updateShowCampaign(showCampaign: Boolean, campaignId: Int)

    /**
     * Makes the table hold exactly [items]: campaigns not in it are deleted, new ones inserted, and
     * campaigns already stored keep their showCampaign and lastSeenDatetime.
     */
    abstract suspend fun syncCampaigns(items: List<MarketingCampaignEntity>)
}
