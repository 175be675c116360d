/*
 * Builds a composed modifier. On each composition it reads the current view and density, remembers
 * an offset state, two chained derived states and a shared flow, and keeps the latest constructor
 * callbacks and scale in updated states. A launched effect takes all of these, and remembered
 * offset and size callbacks plus a draw lambda fed by the shared flow are layered onto the
 * incoming modifier. Each replaceable group is closed by an endGroup in the same order, because
 * the composer finds each remembered slot by its position in that sequence.
 */
package app.compose.effects

import ui.frame.ComposerImpl
import ui.frame.ReadOnlyState
import ui.state.RememberedValue
import ui.geometry.Offset
import ui.unit.Density
import ui.modifier.Modifier2
import ui.selection.OffsetProvider
import app.format.AlphaBindingAdapters
import app.format.AppUtils
import app.common.ToolbarLayoutBinding
import app.util2.AnalyticsTracker
import app.coroutines.EffectLauncher
import app.flow.BufferOverflow
import android.view.View
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.flow.g0_2

/**
 * The callbacks and scale are fixed per instance, and invoke wraps them with rememberUpdatedState,
 * so the effect reads values from the latest composition.
 */
class ComposedModifierFactory(
    sourceLayout: OffsetProvider,
    val onOffsetChange: Function1<Any?, Unit>,
    val scale: Float,
    val onSizeChange: Function1<Any?, Unit>,
    val scrollState: ScrollStateHolder,
    val animationSpec: AnimationSpecHolder
) : Function3<Any?, Any?, Any?, Any?> {
    val sourceLayout: Function1<*, *> = sourceLayout

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // The first two arguments are cast, so other types throw ClassCastException. The third is
        // only cast to Number and converted, and its value is not used.
        val source = first as Modifier2
        val target = second as ComposerImpl
        (third as Number).toInt()
        target.startReplaceableGroup(-454877003)
        val context = target.consume(LocalView) as View
        val density = target.consume(LocalDensity) as Density
        target.startReplaceableGroup(-492369756)
        val factory = target.rememberedValue()
        // AppUtils.EMPTY marks a slot with nothing remembered yet, so the state is created and
        // stored on the first composition and reused afterwards.
        val effectFactory = if (factory === AppUtils.EMPTY) {
            val modifiers = Offset.Unspecified
            AlphaBindingAdapters.mutableStateOf(Offset(modifiers)).also { target.updateRememberedValue(it) }
        } else {
            factory
        }
        target.endGroup(false)
        val effectFactory2 = effectFactory as RememberedValue
        val effectFactory3 = AlphaBindingAdapters.rememberUpdatedState(sourceLayout, target)
        val effectFactory4 = AlphaBindingAdapters.rememberUpdatedState(onOffsetChange, target)
        val effectFactory5 = AlphaBindingAdapters.rememberUpdatedState(scale, target)
        val effectFactory6 = AlphaBindingAdapters.rememberUpdatedState(onSizeChange, target)
        target.startReplaceableGroup(-492369756)
        val value = target.rememberedValue()
        val effectFactory7 = if (value === AppUtils.EMPTY) {
            // Created once and remembered. It is built from the density, the latest source layout
            // and the offset state, and the second derived state is built on it.
            val effects = ComposeSwitchLambdaMerged(0, density, effectFactory3, effectFactory2)
            AlphaBindingAdapters.derivedStateOf(effects).also { target.updateRememberedValue(it) }
        } else {
            value
        }
        target.endGroup(false)
        val derivedState = effectFactory7 as ReadOnlyState
        target.startReplaceableGroup(-492369756)
        val derivedState2 = target.rememberedValue()
        val derivedState3 = if (derivedState2 === AppUtils.EMPTY) {
            val derivedState4 = ComposeSwitchLambdaHolder(derivedState, 1)
            AlphaBindingAdapters.derivedStateOf(derivedState4).also { target.updateRememberedValue(it) }
        } else {
            derivedState2
        }
        target.endGroup(false)
        val derivedState5 = derivedState3 as ReadOnlyState
        target.startReplaceableGroup(-492369756)
        val sharedFlowHolder = target.rememberedValue()
        val flow = if (sharedFlowHolder === AppUtils.EMPTY) {
            // Remembered once, so the effect and the draw lambda share one flow instance across
            // compositions.
            val toolbarLayoutBinding =
                ToolbarLayoutBinding.sharedFlow(1, 0, BufferOverflow.DROP_OLDEST, 2)
            target.updateRememberedValue(toolbarLayoutBinding)
            toolbarLayoutBinding
        } else {
            sharedFlowHolder
        }
        target.endGroup(false)
        val sharedFlowHolder2 = flow as g0_2
        // The effect restarts when any key changes. When scrollState.canUpdateZoom() is true, the
        // scale key is fixed at 0.0f, so a scale change alone does not restart it.
        EffectLauncher.launchedEffect(
            arrayOf(
                context,
                density,
                if (scrollState.canUpdateZoom()) 0.0f else scale,
                animationSpec,
                animationSpec == AnimationSpecHolder.DEFAULT
            ),
            EffectLambda(
                scrollState,
                animationSpec,
                context,
                density,
                scale,
                sharedFlowHolder2,
                effectFactory6,
                derivedState5,
                derivedState,
                effectFactory4,
                effectFactory2,
                effectFactory5,
                null
            ),
            target
        )
        target.startReplaceableGroup(1157296644)
        // The offset callback is rebuilt when a different offset state object arrives. Otherwise
        // the remembered one is reused.
        val shouldRecalculate = target.changed(effectFactory2)
        val nextValue = target.rememberedValue()
        val updateAction = if (shouldRecalculate || nextValue === AppUtils.EMPTY) {
            val updateAction = OffsetSupplier(effectFactory2, 0)
            target.updateRememberedValue(updateAction)
            updateAction
        } else {
            nextValue
        }
        target.endGroup(false)
        val updateAction2 = updateAction as Function1<Any?, Unit>
        // The offset callback is applied to the source modifier first, and the draw lambda that
        // reads the shared flow is layered on that result.
        val composed = androidx.compose.ui.draw.a_2.a(
            androidx.compose.ui.layout.a_2.g(source, updateAction2),
            DrawLambda(0, sharedFlowHolder2)
        )
        target.startReplaceableGroup(1157296644)
        val shouldRecalculate2 = target.changed(derivedState)
        val nextValue2 = target.rememberedValue()
        val updateAction3 = if (shouldRecalculate2 || nextValue2 === AppUtils.EMPTY) {
            val updateAction3 = SizeLambda(derivedState, 0)
            target.updateRememberedValue(updateAction3)
            updateAction3
        } else {
            nextValue2
        }
        target.endGroup(false)
        val composed2 =
            AnalyticsTracker.attach(composed, updateAction3 as Function1<Any?, Unit>)
        // Closes the outer group opened before LocalView is consumed, which balances the group
        // sequence.
        target.endGroup(false)
        return composed2
    }
}
