package flows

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
fun <T> Flow<T>.collectIn(scope: CoroutineScope, block: (T) -> Unit): Job =
    scope.launch { collect { block(it) } }

@JvmName("collectInFlow")
fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, block: (T) -> Unit): Job = flow.collectIn(scope, block)

/**
 * A text-input flow; the extra buffer slot lets tryEmit hand a value over without suspending.
 */
fun mutableFlow(): MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 1)

fun createSearchFlow(): MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 1)

/**
 * A signal-only flow: each emission asks the collector to run again.
 */
fun mutableTriggerFlow(): MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

/**
 * Hands the block only the last value of a burst, once the flow has been quiet for [millis].
 */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.collectDebounced(millis: Long, scope: CoroutineScope, block: (T) -> Unit): Job =
    scope.launch { debounce(millis).collect { block(it) } }

@JvmName("collectDebouncedFlow")
fun <T> collectDebounced(flow: Flow<T>, millis: Long, scope: CoroutineScope, block: (T) -> Unit): Job =
    flow.collectDebounced(millis, scope, block)

fun <T> debounceCollect(flow: Flow<T>, millis: Long, scope: CoroutineScope, block: (T) -> Unit): Job =
    flow.collectDebounced(millis, scope, block)

/**
 * The same helpers, called through one object.
 */
object FlowUtils {
    fun mutableFlow(): MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)

    fun createStateFlow(): MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)

    fun createRefreshTrigger(): MutableSharedFlow<Unit> = mutableTriggerFlow()

    fun <T> collect(flow: Flow<T>, scope: CoroutineScope, block: (T) -> Unit): Job = flow.collectIn(scope, block)

    /** Collects [flow] in the calling coroutine, suspending in [block] for each value. */
    suspend fun <T> collect(flow: Flow<T>, block: suspend (T) -> Unit) = flow.collect { block(it) }

    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, block: (T) -> Unit): Job = flow.collectIn(scope, block)

    fun <T> collectDebounced(flow: Flow<T>, millis: Long, scope: CoroutineScope, block: (T) -> Unit): Job =
        flow.collectDebounced(millis, scope, block)
}
