/*
 * Turns each Firebase push message into a NotificationModel and hands it to appNotificationManager
 * for display. The data map is written to JSON and parsed back, so Gson maps its keys onto the
 * model's fields. Marketing messages pass their topicName along, and all others pass null. Token
 * refreshes are ignored.
 */
package com.syleno.enduser.notification

import app.common.ErrorLogger

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import ct.platform_services.data.notification.NotificationModel

import app.messaging.AppConfig
import app.messaging.BaseMessagingService

class MessagingService : BaseMessagingService() {

    override fun onNewToken(token: String) {

    }

    /**
     * Must be assigned before any message arrives, because this class never sets it.
     */
    lateinit var appNotificationManager: AppConfig

    override fun onMessageReceived(message: RemoteMessage) {
        try {
            val dataMap = message.data
            val gson = Gson()
            val jsonData = gson.toJson(dataMap)

            val notificationModel: NotificationModel = gson.fromJson(jsonData, NotificationModel::class.java)

            if (notificationModel.type == "marketing") {
                appNotificationManager.showNotification(
                    notificationModel, notificationModel.topicName
                )
            } else {
                appNotificationManager.showNotification(notificationModel, null)
            }
        } catch (ex: JsonSyntaxException) {
            ErrorLogger.logError(ex)
        }
    }
}
