/*
 * Function-reference object for d1_2's declaresDefaultValue, exposing its name, owner and JVM
 * signature, whose Z marks a boolean result. Invoking it returns q0() on the argument.
 */
package el

import ck.z0_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import zj.d1_2

object a_2 : FunctionReference(1), (Any?) -> Any? {
    override val name: String get() = "declaresDefaultValue"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(d1_2::class.java)

    override fun getSignature(): String = "declaresDefaultValue()Z"

    /**
     * An argument that is not both d1_2 and z0_2 throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        ((p1 as d1_2) as z0_2).q0()
}
