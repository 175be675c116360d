package app.util2

import android.content.Context
import android.util.Log

/**
 * Records the app's analytics events. Firebase Analytics is not part of this build, so events are
 * written to the log.
 */
object AnalyticsTracker {
    private const val TAG = "Analytics"

    /** One API call's outcome: [eventName] is the screen or feature, [eventLabel] the call. */
    @JvmStatic
    fun trackEvent(context: Context, eventName: String, eventLabel: String, success: Boolean) {
        Log.d(TAG, "${context.packageName}: $eventName/$eventLabel success=$success")
    }
}
