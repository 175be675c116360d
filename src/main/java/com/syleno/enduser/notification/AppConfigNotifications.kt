package com.syleno.enduser.notification

import app.messaging.AppConfig
import ct.platform_services.data.notification.NotificationModel
import notifier.NotificationDispatcher

/**
 * Shows a push message; topicName is passed for marketing messages only.
 */
fun AppConfig.showNotification(model: NotificationModel, topicName: String?) {
    NotificationDispatcher(application).show(model, topicName)
}
