package coroutines

import kotlinx.coroutines.CoroutineStart

/**
 * How a launched coroutine starts; each mode stands for the CoroutineStart of the same name.
 */
enum class CoroutineMode(val start: CoroutineStart) {
    DEFAULT(CoroutineStart.DEFAULT),
    LAZY(CoroutineStart.LAZY),
    ATOMIC(CoroutineStart.ATOMIC),
    UNDISPATCHED(CoroutineStart.UNDISPATCHED)
}
