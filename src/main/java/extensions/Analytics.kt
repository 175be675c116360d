package extensions

import android.content.Context
import app.util2.AnalyticsTracker

/**
 * Records a user action [eventName] with its [eventLabel] ("clicked", ...); [params] are extra
 * event values.
 */
fun logEvent(context: Context, eventName: String, eventLabel: String, params: Map<String, Any?>?) {
    AnalyticsTracker.trackEvent(context, eventName, eventLabel + (params?.let { " $it" } ?: ""), true)
}

/**
 * Records that the user opened the feature [eventName].
 */
fun trackEvent(context: Context, eventName: String) {
    AnalyticsTracker.trackEvent(context, eventName, "opened", true)
}
