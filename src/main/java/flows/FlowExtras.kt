package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * A flow for typed search text: tryEmit hands a value over without suspending.
 */
fun <T> createQueryFlow(): MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 1)

/**
 * A flow of search events (the text typed so far).
 */
fun newEventFlow(): MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 1)

/**
 * Binds the block to the flow for as long as the scope lives.
 */
fun <T> Flow<T>.bind(scope: CoroutineScope, block: suspend (T) -> Unit): Job =
    scope.launch { collect { block(it) } }
