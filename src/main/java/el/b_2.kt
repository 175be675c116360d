/*
 * One-argument lambda casting its argument to l_2 and returning l_3().
 */
package el

import kotlin.jvm.internal.Lambda
import zj.l_2

object b_2 : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val item = p1 as l_2
        return item.l_3()
    }
}
