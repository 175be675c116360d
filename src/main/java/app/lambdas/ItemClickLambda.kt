package app.lambdas

import app.trips2.DayButtonType

/**
 * (fleet2) A row button's click, bound to its position and item: kind 5 is the trips day header's
 * "full day" button (reported as DayButtonType.DAY_BTN_FULL_DAY).
 */
class ItemClickLambda(
    private val clickListener: Function3<Any?, Any?, Any?, Any?>,
    private val position: Int,
    private val item: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> clickListener.invoke(position, item, DayButtonType.DAY_BTN_FULL_DAY)
            else -> clickListener.invoke(position, item, null)
        }
    }
}
