/*
 * Serves two roles, chosen by which constructor ran. The effect constructor sets kind 0, and
 * invoking it with a ComposeEffectScope launches EffectCollectJob in the given scope only when
 * enabled is false; it returns MutableEffectResult(0) either way. The refiner constructor sets
 * kind 1, and invoking it with a PipelineRefiner makes the owner recompute and returns null.
 */
package app.compose.effects

import app.coroutines.EffectScope
import app.refine.PipelineRefiner
import app.state.StateHolderRef
import app.types.RefinableType
import app.types.TypeContext
import app.util.CoroutineLauncher
import ui.frame.ComposeEffectScope
import ui.state.RememberedValue

class EffectOrRefinerLambda : Function1<Any?, Any?> {
    val kind: Int
    val scope: Any?
    val state: Any?
    val holder: Any?
    val enabled: Boolean

    constructor(items: List<*>, typeContext: TypeContext, owner: RefinableType, flag: Boolean) {
        kind = 1
        scope = owner
        state = items
        holder = typeContext
        enabled = flag
    }

    constructor(enabled: Boolean, scope: EffectScope, state: RememberedValue, holder: StateHolderRef?) {
        kind = 0
        this.enabled = enabled
        this.scope = scope
        this.state = state
        this.holder = holder
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as ComposeEffectScope
            // With enabled true nothing is launched, so any pending value stays in the state.
            if (!enabled) {
                CoroutineLauncher.launch(
                    scope as EffectScope,
                    null,
                    null,
                    EffectCollectJob(state as RememberedValue, holder as StateHolderRef?),
                    3
                )
            }
            MutableEffectResult(0)
        }
        else -> {
            p1 as PipelineRefiner
            (scope as RefinableType).recompute()
            null
        }
    }
}
