/*
 * A Function0 whose behaviour is picked by kind: invoke returns a value for kinds 0, 1, 7 and 8,
 * runs perform and returns Unit for kinds 2 to 5, and returns a certificate list for kind 9 and
 * any other kind. source, first and second are untyped, and each kind casts them to what it needs,
 * so a wrong combination fails with ClassCastException. perform recomposes or skips a movable
 * group, runs a lookahead or a main placement pass over a node's children, or detaches a view's
 * listeners. certificates either cleans a given chain or cleans the peer chain of a handshake.
 */
package app.compose.effects

import ui.frame.ComposerImpl
import ui.frame.MutableStateHolder
import ui.frame.ReadOnlyState
import app.async.BindingAdapters
import app.format.AlphaBindingAdapters
import app.format.AppUtils
import app.util2.ViewOwnerRegistry
import app.reflect.JavaClassMapper
import app.reflect.JavaClassHolder
import app.reflect.ReflectedType
import app.core.ReflectionError
import app.types.ParentLayoutOwner
import app.descriptors.ParentNode
import app.metadata.DeserializedSource
import app.deserialization.ComponentRegistry
import app.net.ConnectionAddress
import app.net.PinningConfig
import app.net.TlsHandshake
import app.dialog.selection.SelectionItem
import app.dialog.selection.SelectionViewHolder
import transport.core.BaseTransformer
import transport.core.Transformer
import ui.core.LayoutStage
import ui.core.LookaheadOwner
import ui.core.LookaheadPlacement
import ui.core.NodeLayoutState
import ui.core.PlacementDelegate
import ui.core.TreeNode
import ui.geometry.Offset
import ui.geometry.Rect
import ui.layout.LayoutCoordinatesProvider
import ui.math.OffsetMath
import ui.scroll.BringIntoViewRequesterImpl
import ui.unit.Density
import ui.unit.IntSize
import ui.viewport.ContentViewport
import ui.window.DetachObserver
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.compose.ui.platform.a2_2
import androidx.compose.ui.platform.a_2
import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.security.cert.Certificate
import java.security.cert.X509Certificate

/**
 * The library kinds that R8 merged into ComposeSwitchLambda (Compose offsets and bring-into-view, lookahead placement,
 * reflection, certificate pinning, deserialization), moved here from ComposeSwitchLambda.kt; they need library internals
 * under names that exist nowhere here, so this file stays out of the build (left-out.txt).
 */
class ComposeSwitchLambdaMerged(
    val kind: Int,
    val source: Any?,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    // Kind 9 falls back to the raw chain when no cleaner is configured.
    fun certificates(): List<*> = when (kind) {
        // When no cleaner is set the given chain is kept as is; every element must be an
        // X509Certificate or the cast throws.
        9 -> {
            val parserPayload = source as PinningConfig
            val cleaner = parserPayload.chainCleaner
            val cleaned = cleaner?.clean(first as List<Certificate>, second as String)
            val certificatePayload = cleaned ?: first as List<Certificate>
            certificatePayload.map { certificate -> certificate as X509Certificate }
        }
        else -> {
            // Kinds other than 9 require a cleaner and throw NullPointerException without one; the
            // chain comes from the handshake and the host from the address URL.
            val cleaner = (source as PinningConfig).chainCleaner!!
            val supportedCiphers = (first as TlsHandshake).peerCertificates()
            val hostname = (second as ConnectionAddress).url.host
            cleaner.clean(supportedCiphers, hostname)
        }
    }

    fun perform() {
        when (kind) {
            2 -> {
                // Cases are tried in order: content passed in source, then, while reusing, content
                // in second unless it is null or AppUtils.EMPTY, then skipping the group when
                // nothing is invalidated, and last recomposing it.
                val renderFlow = source as Function2<Any?, Any?, Any?>?
                val rendererKey = first as ComposerImpl
                val effectKey = BindingAdapters.groupKey
                if (renderFlow != null) {
                    rendererKey.startMovableGroup(200, effectKey)
                    AlphaBindingAdapters.invokeComposable(rendererKey, renderFlow)
                    rendererKey.endGroup(false)
                } else if (rendererKey.reusing && second != null && second != AppUtils.EMPTY) {
                    rendererKey.startMovableGroup(200, effectKey)
                    AlphaBindingAdapters.invokeComposable(rendererKey, second as Function2<Any?, Any?, Any?>)
                    rendererKey.endGroup(false)
                } else if (rendererKey.invalidations.isEmpty()) {
                    // Nothing pending: skip the whole group.
                    rendererKey.nodeIndex += rendererKey.reader.skipGroup()
                } else {
                    // Recompose the current group in place, keeping its key and data.
                    val cursor = rendererKey.reader
                    // groups holds five ints per group with the key first, so group 3's key is at
                    // index 15; past the end the key stays 0 and the object key null.
                    val group = cursor.currentGroup
                    val end = cursor.currentEnd
                    var key = 0
                    if (group < end) {
                        key = cursor.groups[group * 5]
                    }
                    val groups = cursor.groups
                    val objectKey = if (group < end) cursor.objectKey(groups, group) else null
                    val aux = cursor.groupAux()
                    // enterGroup and exitGroup get the same key, object key and aux, bracketing
                    // the recomposition of the group.
                    rendererKey.enterGroup(objectKey, key, aux)
                    rendererKey.startGroup(null, AlphaBindingAdapters.isNode(groups, cursor.currentGroup))
                    rendererKey.recomposeToGroupEnd()
                    cursor.endCurrentGroup()
                    rendererKey.exitGroup(objectKey, key, aux)
                }
            }
            3 -> {
                val outlinePreview = source as PlacementDelegate
                // Before the lookahead pass each child's placed flag is saved in wasPlaced and
                // cleared, so after placeChildren the flag tells which children this pass placed.
                val positionPreview = outlinePreview.layoutState.node.childVector()
                for (index in 0 until positionPreview.size) {
                    val child = (positionPreview.content[index] as TreeNode).layoutState.placementDelegate!!
                    child.wasPlaced = child.placed
                    child.placed = false
                }
                val rootChildren = (first as NodeLayoutState).node.childVector()
                for (index in 0 until rootChildren.size) {
                    val child = rootChildren.content[index] as TreeNode
                    // Only children in lookahead usage state 2 move to state 3; other states are
                    // left as they are.
                    if (child.lookaheadUsage == 2) {
                        child.lookaheadUsage = 3
                    }
                }
                // The stage is LOOKAHEAD_START only while the children are placed.
                outlinePreview.setStage(LayoutStage.LOOKAHEAD_START)
                (second as LookaheadOwner).measureResult().placeChildren()
                outlinePreview.setStage(LayoutStage.LOOKAHEAD_END)
                val placedChildren = outlinePreview.layoutState.node.childVector()
                for (index in 0 until placedChildren.size) {
                    val child = (placedChildren.content[index] as TreeNode).layoutState.placementDelegate!!
                    // A child that was not placed in this pass has its whole subtree marked
                    // unplaced.
                    if (!child.placed) {
                        child.markSubtreeUnplaced()
                    }
                }
            }
            4 -> {
                val outlinePreview = source as NodeLayoutState
                val node = outlinePreview.node
                // Placement order restarts at 0 and every child's order is set to Int.MAX_VALUE,
                // so after placeChildren an order still at MAX means the child was not placed.
                node.nextPlaceOrder = 0
                val children = node.childVector()
                for (index in 0 until children.size) {
                    val child = children.content[index] as TreeNode
                    child.previousPlaceOrder = child.placeOrder
                    child.placeOrder = Int.MAX_VALUE
                    // Only children in placement usage state 2 move to state 3.
                    if (child.placementUsage == 2) {
                        child.placementUsage = 3
                    }
                }
                val positionPreview = first as LookaheadPlacement
                positionPreview.setStage(LayoutStage.PLACEMENT_START)
                (second as TreeNode).outerLayer().measureResult().placeChildren()
                val parent = outlinePreview.node
                val placedChildren = parent.childVector()
                for (index in 0 until placedChildren.size) {
                    val child = placedChildren.content[index] as TreeNode
                    // A child at order 2 before and after needs nothing; one at 1 before that is
                    // not placed now reads MAX, so z-order and layers are invalidated and the
                    // child is marked unplaced.
                    if (child.previousPlaceOrder != child.placeOrder) {
                        parent.invalidateZOrder()
                        parent.invalidateLayers()
                        if (child.placeOrder == Int.MAX_VALUE) {
                            child.markUnplaced()
                        }
                    }
                }
                positionPreview.setStage(LayoutStage.PLACEMENT_END)
            }
            5 -> {
                // Undoes an attachment: the detach observer is removed from the view and the
                // listener from the view's holder in ViewOwnerRegistry.
                val view: View = source as a_2
                view.removeOnAttachStateChangeListener(first as DetachObserver)
                val listener = second as a2_2
                ViewOwnerRegistry.holderFor(view).listeners.remove(listener)
            }
        }
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The function held in first is applied to the density; the result is the offset in
            // second minus this one, so (100, 50) minus (30, 10) gives (70, 40), and Unspecified
            // if either offset is unspecified.
            val rawStart = ((((first as ReadOnlyState).value as Function1<Any?, Any?>)
                .invoke(source as Density)) as Offset).packedValue
            val topEnd = second as MutableStateHolder
            val startX = if (OffsetMath.isSpecified((topEnd.value as Offset).packedValue) &&
                OffsetMath.isSpecified(rawStart)
            ) {
                Offset.minus((topEnd.value as Offset).packedValue, rawStart)
            } else {
                Offset.Unspecified
            }
            Offset(startX)
        }
        1 -> {
            val requester = source as BringIntoViewRequesterImpl
            // Null bounds give a null result without touching the responder.
            val bounds = BringIntoViewRequesterImpl.resolveBounds(
                requester,
                first as LayoutCoordinatesProvider,
                second as Function0<Rect?>
            )
            var result: Rect? = null
            if (bounds != null) {
                val responder = requester.responder as ContentViewport
                // A zero viewport size means the parents are not placed yet, so the request is
                // refused.
                if (IntSize.isEqual(responder.viewportSize, 0L)) {
                    throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                val offset = responder.relocationOffset(responder.viewportSize, bounds)
                // The bounds are moved by the negated relocation offset, so an offset of (0, 40)
                // shifts them up by 40.
                result = bounds.translate(OffsetMath.packOffset(-Offset.getX(offset), -Offset.getY(offset)))
            }
            result
        }
        2 -> {
            perform()
            Unit
        }
        3 -> {
            perform()
            Unit
        }
        4 -> {
            perform()
            Unit
        }
        5 -> {
            perform()
            Unit
        }
        7 -> {
            // The Java supertype is looked up for the resolved class: the generic superclass when
            // it matches, otherwise the generic interface at the same index as in interfaces; a
            // supertype that is not a ParentNode, has no Java class, or is in neither list throws
            // ReflectionError.
            val entry = (source as ParentLayoutOwner).resolveEntry()
            val rawType = entry.topModifier()
            if (rawType !is ParentNode) {
                throw ReflectionError("Supertype not a class: $rawType", 2)
            }
            val resolvedType = JavaClassMapper.toJavaClass(rawType)
                ?: throw ReflectionError("Unsupported superclass of ${first as ReflectedType}: $rawType", 2)
            val resolver = second as JavaClassHolder
            val isSuperclass = resolver.jClass.superclass == resolvedType
            val jClass = resolver.jClass
            val targetType: Type
            if (isSuperclass) {
                targetType = jClass.genericSuperclass
            } else {
                val interfaces = jClass.interfaces
                val index = interfaces.indexOf(resolvedType)
                if (index < 0) {
                    throw ReflectionError(
                        "No superclass of ${first as ReflectedType} in Java reflection for $rawType",
                        2
                    )
                }
                targetType = jClass.genericInterfaces[index]
            }
            targetType
        }
        8 -> {
            // The stream is parsed with the extension registry taken from the source's component
            // registry.
            val engineTransformer = source as Transformer
            val incomingPayload = first as ByteArrayInputStream
            val registry =
                ((second as DeserializedSource).context.components as ComponentRegistry).extensionRegistry
            (engineTransformer as BaseTransformer).transform(incomingPayload, registry)
        }
        // Kind 9 cleans the given chain; any other unlisted kind, 6 included, takes certificates'
        // other branch and cleans the handshake's peer chain.
        9 -> certificates()
        else -> certificates()
    }
}
