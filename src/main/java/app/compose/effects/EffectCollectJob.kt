/*
 * A suspend job that takes a pending SessionValue from a mutable state and wraps it in AppUtils.
 * It submits the wrapped value to the holder when one is present, then resets the state to null.
 */
package app.compose.effects

import app.coroutines.EffectScope
import app.format.AppUtils
import app.state.SessionValue
import app.state.StateHolderRef
import ui.frame.MutableStateHolder
import ui.state.RememberedValue

class EffectCollectJob(
    val target: RememberedValue,
    val phase: StateHolderRef?
) : suspend (EffectScope) -> Unit {

    // Hands the pending value to the holder, then clears it.
    override suspend fun invoke(scope: EffectScope) {
        val state = target as MutableStateHolder
        val value = state.value as SessionValue?
        if (value != null) {
            val sourceHost = AppUtils(value)
            if (phase != null) {
                phase.submit(sourceHost)
            }
            // The state is cleared even when phase is null, so a second run finds null and does
            // nothing.
            state.update(null)
        }
    }
}
