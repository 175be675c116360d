package app.data

import app.common.ErrorLogger
import app.network.call.JsonRpcApi
import app.preferences.AuthPreferences
import com.syleno.enduser.network.apimodel.marketing.MarketingCampaignsRes
import com.syleno.enduser.persistency.database.SylenoDatabase
import com.syleno.enduser.persistency.database.entities.marketing.MarketingCampaignEntity
import java.time.LocalDateTime
import kotlin.reflect.full.memberProperties

class CampaignStore(
    val api: JsonRpcApi,
    val database: SylenoDatabase,
    val store: AuthPreferences,
) : CampaignRepository {
    /**
     * Use reflection to Match properties of [MarketingCampaignsRes] with the parameters of the
     * [MarketingCampaignEntity] constructor
     * The values are taken from the [MarketingCampaignsRes] object and in case an IllegalArgumentException is thrown,
     * it will return null
     */
    internal fun MarketingCampaignsRes.toEntity(): MarketingCampaignEntity? {
        try {
            val constructor = ::MarketingCampaignEntity
            val propertiesTh = MarketingCampaignsRes::class.memberProperties.associateBy { it.name }
            // Every constructor parameter gets an entry, so a parameter with no matching property
            // receives null rather than its default value.
            return constructor.callBy(constructor.parameters.associateWith { param ->
                when (param.name) {
                    "showCampaign" -> true
                    "loginCounter" -> propertiesTh[param.name]?.get(this) ?: 0
                    "lastSeenDatetime" -> 0
                    else -> propertiesTh[param.name]?.get(this)
                }
            })
        } catch (e: IllegalArgumentException) {
            ErrorLogger.w(e)
        }
        return null
    }

    /**
     * Delete old DB records and store the campaign last seen datetime (unix time in seconds)
     *
     * @param campaignId campaign id to update
     */
    override suspend fun clearOldRecords(campaignId: Int) {
        val _lastSeenDate = LocalDateTime.now()
        // The same epoch-second value is used as the deletion cutoff and as the campaign's last
        // seen time, with local time read through the system default zone.
        val count = _lastSeenDate.atZone(java.time.ZoneId.systemDefault()).toInstant().epochSecond

        database.notificationDao().deleteOldRecordsAsync(count)
        database.controllerDao().updateCampaignLastSeenDatetimeAsync(
            count,
            campaignId
        )
    }
}
