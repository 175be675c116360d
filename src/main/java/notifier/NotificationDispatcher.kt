package notifier

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.messaging.NotificationChannelConfig
import com.syleno.enduser.notification.TrampolineActivity
import com.syleno.enduser.ui.screens.splash.SplashScreenActivity
import com.syleno.mantelematics.R
import ct.platform_services.data.notification.NotificationModel
import ct.utils.strings.StringRef
import java.util.concurrent.atomic.AtomicInteger

/**
 * Posts the app's push notifications on its one channel. A marketing message opens the
 * trampoline, which opens its address; any other type opens the app through the splash, which
 * goes on to the alerts list.
 */
class NotificationDispatcher(context: Context) {

    private companion object {
        val lastId = AtomicInteger((System.currentTimeMillis() / 1000 and 0xfffffff).toInt())
    }

    private val context: Context = context.applicationContext

    /**
     * A message of the given type; channelType names the kind of notification ("marketing" or
     * "payment_alert").
     */
    fun dispatch(
        title: String?, body: String?, type: String?, channelType: String,
        emailId: String?, callId: String?, externalUrl: String?
    ) {
        show(
            NotificationModel(
                title = title ?: "", body = body ?: "", type = type ?: channelType,
                email_id = emailId ?: "", call_id = callId ?: "", external_url = externalUrl ?: ""
            ), null
        )
    }

    /**
     * The marketing channel of a marketing message that dispatch posts: it makes sure the channel
     * exists and posts nothing itself.
     */
    fun dispatchMarketing(title: String?, body: String?, topicName: String?, channelType: String) {
        channel()
    }

    /** The app's one notification channel, created on first use. */
    private fun channel(): NotificationChannelConfig {
        val channel = NotificationChannelConfig(StringRef(R.string.permission_notifications_title), emptyList<Any>(), true)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channel.channelId) == null) {
            manager.createNotificationChannel(
                NotificationChannel(
                    channel.channelId,
                    context.getString(R.string.permission_notifications_title),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        return channel
    }

    /**
     * Posts model under a new id and returns that id. topicName is kept only for marketing messages.
     */
    fun show(model: NotificationModel, topicName: String?): Int {
        val channel = channel()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A new id for each notification, so one posted in the same millisecond doesn't replace another.
        val notificationId = lastId.incrementAndGet()
        val intent = if (model.type == "marketing") {
            val shown = if (topicName != null && topicName != model.topicName) model.copy(topicName = topicName) else model
            Intent(context, TrampolineActivity::class.java)
                .putExtra("notification_model", shown)
                .putExtra("notificationId", notificationId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            Intent(context, SplashScreenActivity::class.java)
                .putExtra("alerts_notification", true)
                .putExtra("notificationId", notificationId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channel.channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(model.title)
            .setContentText(model.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(model.body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            manager.notify(notificationId, notification)
        }
        return notificationId
    }
}
