/*
 * Exposes an adapter's relayClickListener as a three-argument function: invoke turns the Number
 * position into an Int, then dispatchRelayClick casts the receiver by caseId and calls the
 * listener.
 */
package app.ui.screenactions

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to an adapter's relayClickListener; caseId picks the adapter type.
class RelayClickFunction(val caseId: Int, receiver: Any?) : FunctionReferenceImpl(
    3,
    receiver,
    if (caseId == 2 || caseId == 3) GenericStateAdapter::class.java else BaseListAdapter::class.java,
    "relayClickListener",
    "relayClickListener(ILjava/lang/Object;Ljava/lang/Enum;)V",
    0
), Function3<Number, Any, Enum<*>, Any?> {

    fun dispatchRelayClick(position: Int, item: Any, action: Enum<*>) {
        when (caseId) {
            // Cases 0 and 1 need a BaseListAdapter receiver, and all other cases need a
            // GenericStateAdapter; the wrong type throws ClassCastException.
            0, 1 -> (receiver as BaseListAdapter).relayClickListener(position, item, action)
            else -> (receiver as GenericStateAdapter).relayClickListener(position, item, action)
        }
    }

    /**
     * toInt() cuts off any fraction, so a Double 3.9 becomes position 3.
     */
    override fun invoke(position: Number, item: Any, action: Enum<*>) =
        dispatchRelayClick(position.toInt(), item, action)
}
