/*
 * Defers one of two popup actions until invoked, holding a receiver and four arguments whose types
 * depend on index. Index 0 installs popup content and returns Unit; any other index runs a
 * processor and returns its result.
 */
package app.popup

import app.bridge.BridgeHolder
import app.builder.ConstraintsBuilder
import app.elements.CommonContext
import app.metrics.PopupOptions
import app.nodes.ParentLayoutOwner
import app.nodes.ProcessorHolder
import app.platform.PlatformContext

class PopupContentLambda(
    private val receiver: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val index: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (index) {
        0 -> {
            (receiver as PopupWindowHost).setContent(
                firstArg as () -> Unit,
                secondArg as VehicleRepository,
                thirdArg as String,
                fourthArg as PopupOptions,
            )
            Unit
        }
        else -> {
            val processor = (receiver as BridgeHolder).payload as ProcessorHolder
            val context = firstArg as CommonContext
            val builder = secondArg as ConstraintsBuilder
            val parent = (thirdArg as ParentLayoutOwner).parentNode()
            // The parent may be absent, giving a null nodeRef; the second copy then sets baseValue
            // from the platform context, so process receives a builder with both fields replaced.
            val nodeRef = parent?.nodeRef()

            processor.process(
                context,
                builder.copy(
                    nodeRef = nodeRef,
                ).copy(
                    baseValue = (fourthArg as PlatformContext).resolve(),
                ),
            )
        }
    }
}
