/*
 * Adapts a modifier node and a kind code into a no-argument callback. Kind 0 calls the node's
 * update, and any other kind casts the node's element to ModifierLocalConsumer and reports that
 * modifier locals changed.
 */
package ui.core

import androidx.compose.ui.modifier.ModifierLocalConsumer
import kotlin.jvm.internal.Lambda

class ActionInvoker(
    private val target: ModifierElementNode,
    private val kind: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        invokeKind()
    }

    fun invokeKind() {
        when (kind) {
            0 -> target.update()
            else -> (target.element as ModifierLocalConsumer).onModifierLocalsUpdated(target)
        }
    }
}
