/*
 * Fetches marketing campaigns and stores them in the local database. A get_marketing_campaigns
 * request goes out with the stored cookies. Error codes 1 and 224 pass the mapped entities to
 * syncCampaigns, and any other code throws the exception that ErrorMapper builds.
 */
package app.data

import app.map.marker.DisplayHelpers
import app.network.call.ErrorMapper
import app.profiler.JsonRpcRequestFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun CampaignStore.syncMarketingCampaignsSuspend() {
    val cookies = DisplayHelpers.getStoredCookies(store)
    val rootHeader = JsonRpcRequestFactory.buildRpcRequest(store, "get_marketing_campaigns")
    val requestBody = rootHeader.toString().toRequestBody("application/json".toMediaType())
    // This call sits outside the try, so its failures reach the caller.
    val response = api.getMarketingCampaigns(requestBody, cookies)
    try {
        when (response.errorCode) {
            // 1 and 224 are both treated as success
            1, 224 -> {
                val campaignDao = database.controllerDao()
                // A null result, or every item mapping to null, still calls syncCampaigns with an
                // empty list.
                val items = response.result
                    ?.mapNotNull { it.toEntity() }
                    ?: emptyList()

                campaignDao.syncCampaigns(items)
            }
            else -> throw ErrorMapper.toInternalException(response.errorCode, response.error)
        }
    } catch (e: IllegalArgumentException) { e.printStackTrace() }
}
