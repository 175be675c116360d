package app.util2

import android.app.Application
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

    /** One API call's outcome, with extra parameters. */
    @JvmStatic
    fun trackEvent(context: Context, eventName: String, eventLabel: String, args: Map<String, Any?>?) {
        Log.d(TAG, "${context.packageName}: $eventName/$eventLabel $args")
    }

    /** A user or screen event of [type] / [exType], with optional parameters. */
    @JvmStatic
    fun logEvent(context: Context, type: String, exType: String, args: Map<String, Any?>?) {
        Log.d(TAG, "${context.packageName}: event $type/$exType $args")
    }

    /** Whether the API call [apiName] of [eventName] succeeded. */
    @JvmStatic
    fun logApiStatus(context: Context, eventName: String, apiName: String, success: Boolean) {
        Log.d(TAG, "${context.packageName}: $eventName api $apiName success=$success")
    }

    /** Tags the analytics session with [key]=[value] and records [eventName]/[eventLabel]. */
    @JvmStatic
    fun initFirebaseSession(key: String, value: String, context: Context, eventName: String, eventLabel: String) {
        Log.d(TAG, "${context.packageName}: $key=$value $eventName/$eventLabel")
    }

    /** A changed setting. */
    @JvmStatic
    fun logSettingChanged(context: Context, name: String) {
        Log.d(TAG, "${context.packageName}: setting $name")
    }

    /** An event of [category]/[action] with its values. */
    @JvmStatic
    fun report(application: Application, category: String, action: String, event: Map<String, Any?>) {
        Log.d(TAG, "${application.packageName}: $category/$action $event")
    }

    /** An event without a label (a tour or screen opened). */
    @JvmStatic
    fun logEvent(context: Context, type: String) {
        Log.d(TAG, "${context.packageName}: event $type")
    }

    /** An event with the outcome of an API call. */
    @JvmStatic
    fun logEvent(context: Context, type: String, exType: String, success: Boolean) {
        Log.d(TAG, "${context.packageName}: event $type/$exType success=$success")
    }

    /** A tracked user action (sign-up form opened, ...). */
    @JvmStatic
    fun trackActionWithCheckup(context: Context, eventName: String, eventLabel: String, args: Map<String, Any?>?) {
        Log.d(TAG, "${context.packageName}: action $eventName/$eventLabel $args")
    }

    /** A plain tracked event. */
    @JvmStatic
    fun track(context: Context, eventName: String) {
        Log.d(TAG, "${context.packageName}: track $eventName")
    }

    /** An event with its action and parameters (= trackEvent). */
    @JvmStatic
    fun track(context: Context, eventName: String, eventLabel: String, args: Map<String, Any?>?) =
        trackEvent(context, eventName, eventLabel, args)
}
