package launcher

import coroutines.CoroutineMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineLauncher {
    /**
     * Launches block in scope. A null context adds nothing to the scope's context, and a null mode
     * starts the coroutine at once (CoroutineMode.DEFAULT).
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        mode: CoroutineMode?,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context ?: EmptyCoroutineContext, (mode ?: CoroutineMode.DEFAULT).start, block)
}
