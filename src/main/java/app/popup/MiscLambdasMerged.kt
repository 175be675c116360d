package app.popup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.common.ResourceStrings
import ui.frame.ComposeNode
import ui.frame.ComposerImpl
import app.databinding.HeaderBinding
import app.datastore.ScopedUpdate
import app.datastore.UpdateScope
import app.elements.ContextUtils
import app.elements.OrderedElement
import app.format.AppUtils
import app.ui.navigation.Navigator
import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.network.apimodel.NorleTroVehicleModel
import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel
import com.syleno.mantelematics.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadLocalElement
import kotlinx.coroutines.internal.ThreadState
import velderex.VehicleVM
import java.util.Currency
import java.util.concurrent.CancellationException
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Each instance runs the branch selected by its kind.

/**
 * The library branches that R8 merged into MiscLambdas (Compose skipping, DataStore update completion, coroutine
 * context folds and thread-context bookkeeping), moved here from MiscLambdas.kt. They need Compose and coroutine internals, so this
 * file stays out of the build (left-out.txt).
 */
class MiscLambdasMerged(
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Kind 15 replaces any same-key entry and keeps the interceptor outermost. For example, acc
     * [Job, Dispatcher] plus Name gives ((Job, Name), Dispatcher). Other kinds use plain plus.
     */
    fun foldCoroutineContext(
        element: CoroutineContext.Element,
        acc: CoroutineContext,
    ): CoroutineContext = when (kind) {
        15 -> {
            // Removing the same key first lets the element replace an existing entry instead of
            // duplicating it.
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) {
                element
            } else {
                val interceptor = removed[ContinuationInterceptor]
                when {
                    interceptor == null -> CombinedContext(left = removed, element = element)
                    else -> {
                        val rest = removed.minusKey(ContinuationInterceptor)
                        when {
                            // The interceptor is re-added last so it stays outermost.
                            rest === EmptyCoroutineContext -> CombinedContext(left = element, element = interceptor)
                            else -> CombinedContext(
                                left = CombinedContext(left = rest, element = element),
                                element = interceptor,
                            )
                        }
                    }
                }
            }
        }
        else -> acc.plus(element)
    }

    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val node = first as ComposeNode
            val changed = (second as Number).toInt()
            when {
                // 0xb keeps bits 0, 1 and 3. Only the result 2 may skip: changed 2 or 6 qualifies,
                // 3 does not.
                changed and 0xb != 2 -> Unit
                else -> {
                    val composer = node as ComposerImpl
                    when {
                        // Skip only when the composer allows it; otherwise nothing happens.
                        !composer.canSkip() -> Unit
                        else -> composer.skipToEnd()
                    }
                }
            }
            Unit
        }
        1 -> {
            val msg = first as UpdateScope
            val error = second as Throwable?
            when (msg) {
                is ScopedUpdate -> {
                    // A null error becomes a CancellationException, so the waiting deferred still
                    // completes. Other message types are ignored.
                    val cause = error
                        ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    (msg.completion as CompletableDeferred<*>).completeExceptionally(cause)
                }
                else -> Unit
            }
            Unit
        }
        // Joins the elements with commas: "" then A gives "A", and then B gives "A, B".
        14 -> (first as String).let { s ->
            val element = second as CoroutineContext.Element
            when {
                s.length == 0 -> element.toString()
                else -> "$s, $element"
            }
        }
        15 -> foldCoroutineContext(
            element = second as CoroutineContext.Element,
            acc = first as CoroutineContext,
        )
        // A null comparison result counts as equal.
        16 -> ContextUtils.compare(
            first as OrderedElement,
            second as OrderedElement,
        ) ?: 0
        // Kind 17 falls to plain plus in foldCoroutineContext, without interceptor reordering.
        17 -> foldCoroutineContext(
            element = second as CoroutineContext.Element,
            acc = first as CoroutineContext,
        )
        // Returns the flag unchanged; the element is only type-checked.
        18 -> {
            val flag = first as Boolean
            second as CoroutineContext.Element?
            flag
        }
        20 -> {
            // Adds one per element, so a fold from 0 over three elements gives 3.
            val count = (first as Number).toInt()
            second as CoroutineContext.Element?
            count + 1
        }
        // Only thread-context elements change the accumulator. Folding A, B and C from 0 gives A,
        // then 2 (a non-Int counts as 1), then 3.
        21 -> {
            val element = second as CoroutineContext.Element?
            when {
                element !is ThreadContextElement<*> -> first
                else -> {
                    val count = (first as? Int) ?: 1
                    when {
                        count == 0 -> element
                        else -> Integer.valueOf(count + 1)
                    }
                }
            }
        }
        // Keeps the first thread-context element; later ones are ignored.
        22 -> {
            val found = first as ThreadContextElement<*>?
            val element = second as CoroutineContext.Element?
            when {
                found != null -> found
                element is ThreadContextElement<*> -> element
                else -> null
            }
        }
        else -> {
            val state = first as ThreadState
            val element = second as CoroutineContext.Element?
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val local = element as ThreadContextElement<Any?>
                val value = local.updateThreadContext(state.context)
                // Index is read before i advances, so the saved value and its element share a
                // slot. The arrays need room for every thread-context element.
                val index = state.i
                state.values[index] = value
                state.i = index + 1
                state.elements[index] = local
            }
            state
        }
}
