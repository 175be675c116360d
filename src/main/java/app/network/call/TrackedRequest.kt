package app.network.call

import android.content.Context
import app.util2.AnalyticsTracker
import com.syleno.enduser.network.apimodel.NewBaseResponse

/**
 *  Execute [block], return Response.result, tracking success/failure if [context] is provided.
 *  Throws the exception mapped from the response's error code and error if errorCode != 1.
 */
internal suspend inline fun <T> trackedRequest(
    block: suspend () -> NewBaseResponse<T>,
    context: Context?,
    eventName: String,
    eventLabel: String
): T {
    val response = block()
    // Only errorCode 1 counts as success; any other code, including 0, is tracked as a failure and
    // thrown.
    if (response.errorCode != 1) {
        context?.let { AnalyticsTracker.trackEvent(it, eventName, eventLabel, false) }
        throw response.let { ErrorMapper.toInternalException(it.errorCode, it.error) }
    }
    // With a null context nothing is tracked, but the result is still returned.
    context?.let { AnalyticsTracker.trackEvent(it, eventName, eventLabel, true) }
    return response.result
}
