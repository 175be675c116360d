package app.util2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch

/**
 * Collects this flow in [scope], handing [block] at most one value per [periodMs] milliseconds:
 * values that arrive in the meantime are dropped except the latest, which comes next.
 */
fun <T> Flow<T>.observeThrottled(periodMs: Long, scope: CoroutineScope, block: (T) -> Unit): Job =
    scope.launch {
        conflate().collect {
            block(it)
            delay(periodMs)
        }
    }
