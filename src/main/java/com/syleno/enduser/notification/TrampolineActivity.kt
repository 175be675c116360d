/*
 * Opens the external link of a tapped marketing notification and then closes itself. The
 * NotificationModel arrives as a Parcelable extra named notification_model. For the marketing type
 * with a non-empty external_url, it passes the notificationId extra to NotificationHelper. It
 * records an analytics event when topicName contains news, then starts a VIEW intent for the URL.
 * Every path ends in finishAndRemoveTask.
 */
package com.syleno.enduser.notification

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Parcelable

import app.common.ErrorLogger

import app.util2.AnalyticsTracker

import app.notification.NotificationHelper

import ct.platform_services.data.notification.NotificationModel

import text.search.StringUtils

class TrampolineActivity : Activity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without extras nothing is read, and the activity just finishes.
        intent?.extras?.let { bundle ->
            val notificationModel = if (SDK_INT >= TIRAMISU) {
                bundle.getParcelable(
                    "notification_model",
                    NotificationModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                (bundle.getParcelable<Parcelable>("notification_model") as? NotificationModel)
            }

            if (notificationModel != null) {
                if (notificationModel.type == "marketing") {
                    // getInt yields 0 when the key is absent.
                    val notificationId = bundle.getInt("notificationId")
                    // An empty URL opens nothing, and the notification is not passed to
                    // NotificationHelper.
                    if (notificationModel.external_url.isNotEmpty()) {
                        val intent1 = Intent(Intent.ACTION_VIEW)
                        intent1.data = Uri.parse(notificationModel.external_url)
                        // Needed because the viewer gets its own task, while this task is removed
                        // at the end.
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        NotificationHelper.handleNotification(this, notificationId)
                        if (StringUtils.contains(notificationModel.topicName, "news", false)) {
                            AnalyticsTracker.trackEvent(
                                this,
                                "topic_news",
                                "clicked",
                                mapOf(Pair("topic_news_identifier", notificationModel.marketingId))
                            )
                        }
                        // If no app handles the URL, the error is logged and the activity still
                        // finishes.
                        try {
                            startActivity(intent1)
                        } catch (e: ActivityNotFoundException) {
                            ErrorLogger.logError(e)
                        }
                    }
                }
            }
        }

        finishAndRemoveTask()
    }
}
