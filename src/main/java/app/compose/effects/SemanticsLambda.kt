/*
 * One-argument lambda over a shared k2_2 state, with caseId choosing the body. Case 0 registers a
 * FlagOrOffsetSupplier on a semantics receiver, while case 1 and the other ids pass the argument
 * to the function held in the state.
 */
package app.compose.effects

import ui.frame.k2_2
import kotlin.jvm.internal.Lambda

class SemanticsLambda(
    @JvmField val state: k2_2<*>,
    @JvmField val caseId: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(dynamic: Any?): Any {
        return when (caseId) {
            0 -> {
                val semantics = dynamic as f2.q_2
                // The supplier is registered under l0_2.a and shares this lambda's state.
                val key = l0_2.a
                val supplier = FlagOrOffsetSupplier(state, 0)
                (semantics as f2.e_2).n(key, supplier)
                Unit
            }

            1 -> {
                // Case 1 returns the function's result cast to Float; the other cases return Unit.
                val fv = (dynamic as Number).toFloat()
                (state.value as Function1<Any?, Any?>).invoke(fv) as Float
            }

            else -> {
                (dynamic as p1.c_2).a.let { offset ->
                    (state.value as Function1<Any?, Any?>).invoke(p1.c_2(offset))
                }
                Unit
            }
        }
    }
}
