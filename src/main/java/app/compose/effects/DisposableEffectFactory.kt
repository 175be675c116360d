/*
 * Produces the dispose result for a disposable effect. invoke casts its argument to
 * ComposeEffectScope, and register returns a DisposeHandle carrying the stored state, holder and a
 * kind. Kinds 0 and 1 pass through unchanged, and any other kind, such as 7, becomes 2.
 */
package app.compose.effects

import app.state.StateHolderRef
import ui.frame.ComposeEffectScope
import ui.frame.DisposableEffectResult
import ui.state.RememberedValue

class DisposableEffectFactory(
    val state: RememberedValue,
    val holder: StateHolderRef,
    val kind: Int
) : Function1<Any?, Any?> {

    fun register(scope: ComposeEffectScope): DisposableEffectResult = when (kind) {
        0 -> DisposeHandle(state, holder, 0)
        1 -> DisposeHandle(state, holder, 1)
        else -> DisposeHandle(state, holder, 2)
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> register(p1 as ComposeEffectScope)
        1 -> register(p1 as ComposeEffectScope)
        else -> register(p1 as ComposeEffectScope)
    }
}
