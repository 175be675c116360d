package app.util2

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects this flow in [scope] into [block]; the collection ends with the scope's lifecycle.
 */
fun <T> Flow<T>.collectOnCreated(scope: LifecycleCoroutineScope, block: suspend (T) -> Unit): Job =
    scope.launch { collect { block(it) } }
