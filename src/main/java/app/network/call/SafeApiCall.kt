@file:JvmName("SafeApiCall")

package app.network.call

import android.content.Context
import com.syleno.enduser.network.apimodel.NewBaseResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs one JSON-RPC call on [dispatcher]: [block] sends it, a reply whose errorCode is not 1 is
 * thrown as the matching InternalException, transport and parse failures are mapped by
 * [mapExceptions], and with a [context] the outcome is tracked as [eventName]/[eventLabel].
 * Returns the reply's result.
 */
suspend fun <T> safeApiCall(
    dispatcher: CoroutineDispatcher,
    context: Context?,
    eventName: String,
    eventLabel: String,
    block: suspend () -> NewBaseResponse<T>,
): T = withContext(dispatcher) {
    mapExceptions { trackedRequest(block, context, eventName, eventLabel) }
}

/** [safeApiCall] without tracking. */
suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, block: suspend () -> NewBaseResponse<T>): T =
    safeApiCall(dispatcher, null, "", "", block)

/** [safeApiCall] that hands the result to [onSuccess] and returns what that gives. */
suspend fun <T, R> safeApiCall(
    dispatcher: CoroutineDispatcher,
    context: Context?,
    eventName: String,
    eventLabel: String,
    block: suspend () -> NewBaseResponse<T>,
    onSuccess: suspend (T) -> R,
): R = withContext(dispatcher) {
    mapExceptions { trackedRequestWithResult(block, context, eventName, eventLabel, onSuccess) }
}
