package com.syleno.enduser.ui.screens.home

import android.content.Context
import app.util2.AnalyticsTracker

/**
 * Records the outcome of one of Home's background calls: [value] (the call) under [key] ("apiName"),
 * as event [eventName] with label [eventLabel] ("apisuccess" / "apifailed").
 */
fun AnalyticsTracker.initFirebaseSession(key: String, value: String, context: Context, eventName: String, eventLabel: String) {
    trackEvent(context, eventName, "$eventLabel $key=$value", eventLabel == "apisuccess")
}
