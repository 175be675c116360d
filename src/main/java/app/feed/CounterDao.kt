package app.feed

/**
 * DAO of the `marketing_campaigns` table; MarketingDao is its Room implementation.
 */
abstract class CounterDao {
    /** Sets lastSeenDatetime (unix seconds) of one campaign. */
    abstract suspend fun updateCampaignLastSeenDatetimeAsync(lastSeenDatetime: Long, campaignId: Int)
}
