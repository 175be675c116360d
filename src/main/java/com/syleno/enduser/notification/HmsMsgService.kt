package com.syleno.enduser.notification

import com.syleno.enduser.data.notification.NotificationModel
import com.google.gson.Gson
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import notifier.NotificationDispatcher

class HmsMsgService : HmsMessageService() {
    private var dispatcher: NotificationDispatcher? = null

    /**
     * The dispatcher is created on first use and reused for later messages. A null type goes to
     * the payment_alert branch, because Kotlin's equals on a nullable String is null-safe.
     * A marketing message is posted once, by dispatch (its tap opens its address);
     * dispatchMarketing sees to the marketing channel.
     */
    private fun sendNotification(title: String?, body: String?, type: String?, emailId: String?, callId: String?, externalUrl: String?) {
        if (dispatcher == null) { dispatcher = NotificationDispatcher(this) }
        if (type.equals("marketing")) {
            dispatcher?.dispatch(title, body, type, "marketing", emailId, callId, externalUrl)
            dispatcher?.dispatchMarketing(title, body, null, "marketing")
        } else {
            dispatcher?.dispatch(title, body, type, "payment_alert", emailId, callId, externalUrl)
        }
    }

    private fun parseNotification(data: String): NotificationModel { return Gson().fromJson(data, NotificationModel::class.java) }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        val rawData = remoteMessage?.data
        // Null or empty payloads are dropped. Malformed JSON makes Gson throw.
        if (rawData != null && rawData.isNotEmpty()) {
            val data = parseNotification(rawData)
            sendNotification(data.title, data.body, data.type, data.email_id, data.call_id, data.external_url)
        }
    }

    override fun onNewToken(token: String) { super.onNewToken(token) }
}
