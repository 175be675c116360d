/*
 * Raises the shared Ref.BooleanRef flag when b receives event type c0_2.b, for its creator to read
 * afterwards; b always returns null.
 */
package callbacks

import ek.a_2
import hk.c0_2
import kotlin.jvm.internal.Ref
import qk.a0_2
import qk.y_2
import xk.b_2

class OnEventFlagListener(@JvmField val sharedFlag: Ref.BooleanRef) : a0_2 {

    override fun a() {
    }

    override fun b(eventType: b_2, pendingEvent: a_2): y_2? {
        if (eventType == c0_2.b) {
            sharedFlag.element = true // Set flag to true
        }
        return null // No further action
    }
}
