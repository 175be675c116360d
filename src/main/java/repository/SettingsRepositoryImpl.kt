package repository

import app.network.call.JsonRpcApi
import app.preferences.AuthPreferences
import com.google.gson.JsonObject
import com.syleno.enduser.network.apimodel.GetSubscribeStatusResponse
import com.syleno.enduser.network.apimodel.SubscribeAlertServiceResponse

/**
 * SettingsRepository over the JSON-RPC API. The session cookie is added by the HTTP client's
 * header interceptor, so the cookie argument stays empty.
 */
class SettingsRepositoryImpl(
    val api: JsonRpcApi,
    val preferences: AuthPreferences
) : SettingsRepository {

    override suspend fun getSubscribeStatus(): GetSubscribeStatusResponse? =
        api.getSubscribeStatus(rpcBody(preferences, "alerts_get_subscribe_status"), "")
            .resultOrThrow().firstOrNull()

    override suspend fun postSubscribeAlert(subscribe: Boolean, limitTime: String): SubscribeAlertServiceResponse {
        val params = JsonObject()
        params.addProperty("enabled", subscribe)
        params.addProperty("limit_time", limitTime.trim())
        return api.subscribeAlertService(rpcBody(preferences, "alerts_subscribe_service", params), "")
            .resultOrThrow()
    }

    /**
     * A blank time saves no window; the ends are the parts around the first "-".
     */
    override suspend fun saveAlertTime(time: String, enabled: Boolean): AlertTimeResult {
        val response = postSubscribeAlert(enabled, time)
        val window = time.replace("\\s+".toRegex(), "")
        val saved = GetSubscribeStatusResponse(window, response.enabled ?: enabled)
        val ends = window.split("-")
        val data = if (ends.size == 2) AlertTimeData(AlertWindow(ends[0], ends[1])) else null
        return AlertTimeResult(saved, data)
    }
}
