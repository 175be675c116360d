/*
 * Function-reference object for IterableSource.iterator(), usable as an (IterableSource) ->
 * Iterator; invoke calls iterator() on its argument.
 */
package app.reflect2

import kotlin.jvm.internal.FunctionReferenceImpl

object IteratorFunctionReference : FunctionReferenceImpl(
    1,
    IterableSource::class.java,
    "iterator",
    "iterator()Ljava/util/Iterator;",
    0
), (IterableSource) -> Iterator<*> {
    @Override
    override fun invoke(p0: IterableSource): Iterator<*> {
        return p0.iterator()
    }
}
