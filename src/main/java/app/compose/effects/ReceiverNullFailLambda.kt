/*
 * One-argument lambda whose invoke passes its argument to a0.g_2.G and then calls
 * failOnNullReceiver, so no call ends in a returned value. caseId only chooses between branches
 * whose bodies are identical.
 */
package app.compose.effects

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

class ReceiverNullFailLambda(
    @JvmField val obj: Any?,
    flag: Boolean,
    @JvmField val caseId: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    // The receiver is always null here, so every path fails.
    fun failOnNullReceiver() {
        when (caseId) {
            1 -> {
                // checkNotNullParameter throws a NullPointerException naming the parameter when it
                // is given null, so the explicit throw after it runs only if that check returns.
                Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
                throw NullPointerException()
            }
            2 -> {
                Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
                throw NullPointerException()
            }
            else -> {
                Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
                throw NullPointerException()
            }
        }
    }

    override fun invoke(dynamic: Any?): Any {
        return when (caseId) {
            1 -> {
                a0.g_2.G(dynamic)
                failOnNullReceiver()
                // The throw lets this branch type-check against Any, since failOnNullReceiver is
                // declared to return Unit.
                throw NullPointerException()
            }
            2 -> {
                a0.g_2.G(dynamic)
                failOnNullReceiver()
                throw NullPointerException()
            }
            else -> {
                a0.g_2.G(dynamic)
                failOnNullReceiver()
                throw NullPointerException()
            }
        }
    }
}
