package analytics

import android.content.Context
import app.util2.AnalyticsTracker

/**
 * Records the user action eventName / eventLabel ("clicked", ...) with optional parameters.
 */
fun Context.trackEvent(eventName: String, eventLabel: String, params: Map<String, Any?>?) =
    AnalyticsTracker.trackEvent(this, eventName, eventLabel, params)
