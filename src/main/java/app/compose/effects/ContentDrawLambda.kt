/*
 * Draw lambda: invoke runs b() on its c2.g0_2 argument, then passes that receiver with the stored
 * style, offsetX, offsetY and brush to s1.e_2.c, and returns Unit.
 */
package app.compose.effects

import app.common.zc_2
import kotlin.jvm.internal.Lambda

class ContentDrawLambda(
    @JvmField val style: zc_2,
    @JvmField val offsetX: Long,
    @JvmField val offsetY: Long,
    @JvmField val brush: bn.c_2,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(dynamic: Any?): Any {
        val dynamic2 = dynamic as c2.g0_2
        // Draw the content first, then paint on top of it.
        dynamic2.b()
        // Only style, the two offsets and brush vary per instance; 0.0F and 104 stay fixed.
        s1.e_2.c(
            dynamic2,
            style,
            offsetX,
            offsetY,
            0.0F,
            brush,
            104
        )
        return Unit
    }
}
