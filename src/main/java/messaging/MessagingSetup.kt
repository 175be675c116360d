package messaging

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.messaging.AppConfig
import com.syleno.enduser.data.country.Country
import com.syleno.mantelematics.R

/**
 * Prepares push messaging before the first screen talks to the backend: the app's one notification
 * channel exists from then on, so messages that arrive for the chosen country can be shown.
 */
object MessagingSetup {

    private const val CHANNEL_ID = "fleet_za_news_android"

    /**
     * Safe to call more than once; creating an existing channel only updates its name. The country
     * may be null before the first login.
     */
    @JvmStatic
    fun initializeMessaging(application: Application, appNotificationManager: AppConfig, country: Country?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = application.getSystemService(NotificationManager::class.java) ?: return
        val channel = NotificationChannel(
            CHANNEL_ID,
            application.getString(R.string.permission_notifications_title),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        manager.createNotificationChannel(channel)
    }
}
