package repository

import com.syleno.enduser.network.apimodel.GetSubscribeStatusResponse
import com.syleno.enduser.network.apimodel.SubscribeAlertServiceResponse

/**
 * The settings screen's server calls: the alert-notification subscription and its time window.
 */
interface SettingsRepository {

    /**
     * The current subscription: enabled and its window "start-end", or null when the server has none.
     */
    suspend fun getSubscribeStatus(): GetSubscribeStatusResponse?

    /**
     * Subscribes (or unsubscribes) the alert notifications for the window limitTime ("10-18").
     */
    suspend fun postSubscribeAlert(subscribe: Boolean, limitTime: String): SubscribeAlertServiceResponse

    /**
     * Saves the window time with the subscription flag enabled; the result carries the saved
     * subscription and the window's two ends.
     */
    suspend fun saveAlertTime(time: String, enabled: Boolean): AlertTimeResult
}

/**
 * message: the subscription as saved; data: the saved window, split into its two ends.
 */
class AlertTimeResult(val message: GetSubscribeStatusResponse, val data: AlertTimeData?)

class AlertTimeData(val startEnd: AlertWindow?)

class AlertWindow(val startTime: String?, val endTime: String?)
