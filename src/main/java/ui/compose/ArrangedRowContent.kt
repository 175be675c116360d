/*
 * Emits one layout node holding count StyledText items, each preceded and followed by a call to
 * com.bumptech.glide.c_2.d with the result of t0.z_2.b on the modifier and spacing. The node's
 * measure policy is DefaultRowMeasurePolicy when horizontal equals t0.f_2.a with top alignment,
 * and otherwise a remembered policy rebuilt only when horizontal or vertical changes. Every start
 * call on the composer is matched by an end call in reverse order, and that pairing must stay
 * intact when the body is edited.
 */
package ui.compose

import androidx.compose.foundation.layout.DefaultRowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import components.StyledText

class ArrangedRowContent(
    private val count: Int,
    private val spacing: Float,
    private val label: String,
    private val textColor: Long,
    private val backgroundColor: Long,
    private val elevation: Float,
    private val maxLines: Int,
    private val fontSize: Long,
    private val enabled: Boolean,
    private val title: String,
    private val shape: v0.a_2,
    private val padding: Long,
    private val flags: Int,
    private val changedBits: Int,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(
        scope: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        // The mask keeps bits 0x01, 0x10 and 0x40, and the body is skipped only when just 0x10
        // remains and the composer allows skipping; changed = 0x12 gives 0x10 = 16 and skips,
        // while 0x11 gives 0x11 and composes.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Row layout: a spacer on both sides of every item.
            val horizontal = t0.f_2.d
            composer.startReplaceableGroup(693286680)
            val modifier = Modifier
            val vertical = Alignment.Top
            composer.startReplaceableGroup(-837807694)
            // vertical is fixed at Alignment.Top, so the choice turns on horizontal alone.
            val policy = if (horizontal == t0.f_2.a && vertical == Alignment.Top) {
                DefaultRowMeasurePolicy
            } else {
                composer.startReplaceableGroup(511388516)
                // Both changed calls run on each pass because Boolean or does not short-circuit,
                // which keeps the values the composer records in step.
                val horizontal0 = composer.changed(horizontal)
                val value = composer.changed(vertical) or horizontal0
                var it = composer.rememberedValue()
                // The policy is built on first composition, when nothing is remembered yet, or
                // when either input changed; otherwise the stored one is reused.
                if (value || it == Composer.Empty) {
                    it = v1.c_2.z(
                        1,
                        t0.n_2(1, horizontal),
                        horizontal.b,
                        t0.p_2(),
                    )
                    composer.updateRememberedValue(it)
                }
                composer.endReplaceableGroup()
                it as MeasurePolicy
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val direction = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            val materialize = materializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startNode()
            // A fresh node is created while inserting; on recomposition the existing node is
            // reused and only updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Pushes the policy and the three consumed locals onto the node, between the calls
            // that disable and re-enable reusing.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(policy, ComposeUiNode.SetMeasurePolicy)
            updater.set(density, ComposeUiNode.SetDensity)
            updater.set(direction, ComposeUiNode.SetLayoutDirection)
            updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            materialize.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(807120381)
            // A count of zero or less leaves the node with no children.
            for (i in 0 until count) {
                com.bumptech.glide.c_2.d(t0.z_2.b(modifier, spacing), composer, 0)
                // Example: with flags = 0 and changedBits = 0x2, only changedBits shl 24 and
                // 0xe000000 contributes, giving 0x2000000, and the extra argument changedBits shr
                // 15 and 0xe is 0.
                val shifted3 = flags shr 3
                val shifted6 = flags shr 6
                // Repacks the captured change flags into the item's parameter slots.
                StyledText(
                    i, label, textColor, backgroundColor, elevation, maxLines,
                    fontSize, enabled, title, shape, padding, composer,
                    (flags shl 9 and 0x380000) or (flags and 0x70) or (flags and 0x380) or
                        (shifted3 and 0x1c00) or (shifted3 and 0xe000) or (shifted6 and 0x70000) or
                        (shifted6 and 0x1c00000) or (changedBits shl 24 and 0xe000000) or
                        (changedBits shl 15 and 0x70000000),
                    changedBits shr 15 and 0xe,
                    0,
                )
                com.bumptech.glide.c_2.d(t0.z_2.b(modifier, spacing), composer, 0)
            }
            // Closes the two item groups, then the node, then the two outer groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
