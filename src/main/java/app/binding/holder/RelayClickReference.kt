/*
 * Adapts a three-argument function call onto relayClickListener of the RelayClickHost given as
 * receiver, turning the first argument into an Int index; a null item throws.
 */
package app.binding.holder

import kotlin.jvm.internal.FunctionReferenceImpl

class RelayClickReference(receiver: Any?) :
    FunctionReferenceImpl(3, receiver, RelayClickHost::class.java, "relayClickListener", "relayClickListener(ILjava/lang/Object;Ljava/lang/Object;)V", 0),
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(v: Any?, item: Any?, selection: Any?) {
        val index = (v as Number).toInt()

        val host = receiver as RelayClickHost<*, *>

        host.relayClickListener(index, item!!, selection)
    }
}
