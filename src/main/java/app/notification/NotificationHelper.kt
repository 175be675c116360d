package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Handles a tap on one of the app's notifications.
 */
object NotificationHelper {
    /**
     * The tapped notification is cleared from the shade; an id of 0 (no id in the intent) clears
     * nothing that the app posts under another id.
     */
    @JvmStatic
    fun handleNotification(context: Context, notificationId: Int) {
        NotificationManagerCompat.from(context).cancel(notificationId)
    }

    /** After logout no notification of the old session stays in the shade. */
    @JvmStatic
    fun onLoggedOut(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }
}
