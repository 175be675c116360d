package app.ui.binding

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine HomeDashboardBinding launches for the slider's active-vehicle count: shows each count
 * the view model's flow emits in [view] (the vehicles with ignition on).
 */
class VehicleCountUpdater(
    private val view: TextView,
    private val counts: Flow<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<*>) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun run() {
        counts.collect { count -> view.text = (count ?: 0).toString() }
    }
}
