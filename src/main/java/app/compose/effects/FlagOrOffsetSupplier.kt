/*
 * Zero-argument supplier that reads a shared k2_2 state in the way caseId selects. Cases 0, 3 and
 * any other id return the state's p1.c_2 offset rewrapped in a new p1.c_2, while cases 1 and 2
 * return a Boolean. SemanticsLambda creates it with case 0 and registers it as a semantics value.
 */
package app.compose.effects

import ui.frame.k2_2
import kotlin.jvm.internal.Lambda
import r0.t1_2

class FlagOrOffsetSupplier(
    @JvmField val state: k2_2<*>,
    @JvmField val caseId: Int,
) : Lambda<Any>(0), Function0<Any> {

    fun currentOffset(): Long {
        // All three branches read the same field, so the result does not depend on caseId.
        return when (caseId) {
            3 -> {
                (state.value as p1.c_2).a
            }
            0 -> {
                (state.value as p1.c_2).a
            }
            else -> {
                (state.value as p1.c_2).a
            }
        }
    }

    fun isFlagSet(): Boolean {
        return when (caseId) {
            1 -> {
                mc.a_2.i((state.value as p1.c_2).a)
            }
            else -> {
                val value = state.value as t1_2
                value.d.a() || value.f.value as Boolean
            }
        }
    }

    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                p1.c_2(currentOffset())
            }
            1 -> {
                isFlagSet()
            }
            2 -> {
                isFlagSet()
            }
            3 -> {
                p1.c_2(currentOffset())
            }
            else -> {
                p1.c_2(currentOffset())
            }
        }
    }
}
