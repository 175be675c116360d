/*
 * Runs a request, tracks success or failure when a context is given, and returns onSuccess applied
 * to the result.
 */
package app.network.call

import android.content.Context
import app.util2.AnalyticsTracker
import com.syleno.enduser.network.apimodel.NewBaseResponse

/**
 *  Same as [trackedRequest] but runs [onSuccess] and returns its result on success.
 */
internal suspend inline fun <T, R> trackedRequestWithResult(
    block: suspend () -> NewBaseResponse<T>,
    context: Context?,
    eventName: String,
    eventLabel: String,
    onSuccess: suspend (T) -> R
): R {
    val response = block()
    // Only errorCode 1 is success; other codes throw a mapped exception.
    if (response.errorCode != 1) {
        context?.let { AnalyticsTracker.trackEvent(it, eventName, eventLabel, false) }
        throw response.let { ErrorMapper.toInternalException(it.errorCode, it.error) }
    }
    context?.let { AnalyticsTracker.trackEvent(it, eventName, eventLabel, true) }
    // onSuccess runs after the success event, so its failures are not tracked.
    return onSuccess(response.result)
}
