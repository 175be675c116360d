package trips

import common.ErrorWarn
import com.syleno.enduser.ui.components.views.RefreshSpinnerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine HomeBinding3 launches for a timed indicator (a failed daily-trip fetch, [ErrorWarn]
 * Failed): the warning badge on the daily-trip button shows for [TIMEOUT_MS], then hides again.
 */
class IndicatorTimeoutTask(
    private val indicator: ErrorWarn?,
    private val spinner: RefreshSpinnerView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<*>) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun run() {
        delay(TIMEOUT_MS)
        views.ViewVisibility.hide(spinner.binding.imgIndicator, null)
    }

    companion object {
        const val TIMEOUT_MS = 5_000L
    }
}
