package app.messaging

import android.app.Application

/**
 * The app's notification manager (Hilt index 4, "appNotificationManager"), built from the
 * application.
 */
class AppConfig(val application: Application) {
    companion object {
        /** True only in builds that talk to a test backend; this build has none. */
        @JvmField
        var isTestUrl: Boolean = false
    }
}
