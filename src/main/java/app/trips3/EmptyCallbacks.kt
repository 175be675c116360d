/*
 * Supplies shared three-argument callbacks that never act on their arguments, picked by an integer
 * kind fixed at construction. The even kinds 0 to 14, and any kind outside 0 to 17, first cast the
 * second and third arguments to GenericStateCard and GenericCardStateClickAction and then call an
 * empty method. The odd kinds, plus 16 and 17, return at once without touching any argument. The
 * companion holds one ready instance for each kind from 0 to 17.
 */
package app.trips3

import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard

internal class EmptyCallbacks(private val kind: Int) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (kind) {

            // The casts run before the empty call, so these kinds throw if the second or third
            // argument is null or of another type; the first argument is never read.
            0 -> noOp(p1 as GenericStateCard, p2 as GenericCardStateClickAction)
            10 -> noOp(p1 as GenericStateCard, p2 as GenericCardStateClickAction)
            12 -> noOp(p1 as GenericStateCard, p2 as GenericCardStateClickAction)
            14 -> noOp(p1 as GenericStateCard, p2 as GenericCardStateClickAction)
            4 -> noOp(p1 as GenericStateCard, p2 as GenericCardStateClickAction)
            6 -> noOp(p1 as GenericStateCard, p2 as GenericCardStateClickAction)
            8 -> noOp(p1 as GenericStateCard, p2 as GenericCardStateClickAction)
            2 -> noOp(p1 as GenericStateCard, p2 as GenericCardStateClickAction)
            // These kinds accept any arguments, including null.
            5 -> {}
            7 -> {}
            9 -> {}
            1 -> {}
            3 -> {}
            11 -> {}
            13 -> {}
            15 -> {}
            16 -> {}
            17 -> {}
            else -> noOp(p1 as GenericStateCard, p2 as GenericCardStateClickAction)
        }
    }

    companion object {

        val NO_OP_15 = EmptyCallbacks(15)
        val NO_OP_14 = EmptyCallbacks(14)
        val NO_OP_2 = EmptyCallbacks(2)
        val NO_OP_13 = EmptyCallbacks(13)
        val NO_OP_12 = EmptyCallbacks(12)
        val NO_OP_8 = EmptyCallbacks(8)
        val NO_OP_5 = EmptyCallbacks(5)
        val NO_OP_11 = EmptyCallbacks(11)
        val NO_OP_1 = EmptyCallbacks(1)
        val NO_OP_3 = EmptyCallbacks(3)
        val NO_OP_10 = EmptyCallbacks(10)
        val NO_OP_7 = EmptyCallbacks(7)
        val NO_OP_16 = EmptyCallbacks(16)
        val NO_OP_6 = EmptyCallbacks(6)
        val NO_OP_4 = EmptyCallbacks(4)
        val NO_OP_17 = EmptyCallbacks(17)
        val NO_OP_9 = EmptyCallbacks(9)
        val NO_OP_0 = EmptyCallbacks(0)
    }

    private fun noOp(clickItem: GenericStateCard, clickAction: GenericCardStateClickAction) {

    }
}
