package utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Collects the flow in the given scope and hands every value to the block; the collection ends
 * with the scope.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, block: (T) -> Any?): Job =
    scope.launch { collect { block(it) } }

/**
 * A flow of values that screens emit into with tryEmit; the buffer slot keeps tryEmit from
 * failing while the collector is busy.
 */
fun <T> createStateFlow(): MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 1)

object FlowUtils {
    /**
     * Hands the block only the last value of a burst, once the flow has been quiet for [millis].
     */
    @OptIn(FlowPreview::class)
    @JvmStatic
    fun <T> launchDebounced(flow: Flow<T>, millis: Long, scope: CoroutineScope, block: (T) -> Any?): Job =
        scope.launch { flow.debounce(millis).collect { block(it) } }

    @JvmStatic
    fun <T> launchCollect(flow: Flow<T>, scope: CoroutineScope, block: (T) -> Any?): Job =
        flow.collectIn(scope, block)
}
