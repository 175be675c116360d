package app.data

/**
 * The marketing-campaign store (Hilt index 25); CampaignStore is the implementation.
 */
interface CampaignRepository {
    suspend fun clearOldRecords(campaignId: Int)
}
