package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher network calls run on.
 */
object IoDispatcher {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
