/*
 * Untyped two-argument Math.min reference; both arguments must be Numbers and are compared as
 * toInt values.
 */
package app.mathops

import kotlin.jvm.internal.FunctionReferenceImpl

object MinFunction : FunctionReferenceImpl(2, Math::class.java, "min", "min(II)I", 1), Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any = minOf((arg1 as Number).toInt(), (arg2 as Number).toInt())
}
