/*
 * Fixes arity at 2 for suspending lambdas built on f_2. Without a completion, toString renders
 * through Reflection instead of f_2.
 */
package ej

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class g_2(completion: Continuation<Any?>?) : f_2(completion), FunctionBase<Any?> {
    final override val arity: Int get() = 2

    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
