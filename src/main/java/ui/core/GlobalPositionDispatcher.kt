/*
 * Walks a layout tree depth-first, parent before children, and delivers global-position callbacks.
 * At each qualifying node it follows the modifier chain from head to child and calls
 * onGloballyPositioned on entries marked with kind bit 0x100, passing the coordinator found for
 * that bit. Every visited node has its dispatch flag cleared, whether or not callbacks ran there.
 */
package ui.core

import androidx.compose.ui.layout.OnGloballyPositionedModifier
import app.common.NodeUtils
import modifier.ChainNode
import vector.NodeVector

class GlobalPositionDispatcher {
    /**
     * Starts with room for 16 entries and is not read by the walk.
     */
    val layoutNodes = NodeVector(arrayOfNulls<LayoutTreeNode>(16))

    companion object {
        /**
         * Walks the tree below [node]; for every placed node with no pending measure or layout,
         * notifies the global-position modifiers of its chain, then clears its dispatch flag.
         */
        @JvmStatic
        fun dispatchPositionedCallbacks(node: LayoutTreeNode) {
            val delegate = node.layoutDelegate
            if (delegate.state == 5 && !delegate.measurePending && !delegate.layoutPending && node.isPlaced) {
                val nodes = node.nodes
                // The aggregate bits let nodes with no 0x100 entry in their chain skip the chain
                // scan entirely.
                if ((nodes.aggregateKindSet() and 0x100) != 0) {
                    var current = nodes.head as ChainNode?
                    while (current != null) {
                        if ((current.kindSet and 0x100) != 0 && current is PositionAwareNode) {
                            // 256 is the same 0x100 bit, so the coordinator is looked up for the
                            // global-position kind.
                            val coordinator = NodeUtils.coordinatorOf(current, 256)
                            val element = (current as ModifierElementNode).element
                            (element as OnGloballyPositionedModifier).onGloballyPositioned(coordinator)
                        }
                        // Once no entry further down the chain carries 0x100, the scan stops early
                        // instead of reaching the chain's end.
                        if ((current.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        current = current.child
                    }
                }
            }

            // Cleared before recursing and regardless of the qualifying test, so skipped nodes are
            // also marked as handled.
            node.needsOnPositionedDispatch = false
            val children = node.childNodes()
            val size = children.size
            if (size > 0) {
                val content = children.content
                var i = 0
                // The do-while is entered only when size > 0, and recursion depth grows with tree
                // depth.
                do {
                    dispatchPositionedCallbacks(content[i] as LayoutTreeNode)
                } while (++i < size)
            }
        }
    }
}
