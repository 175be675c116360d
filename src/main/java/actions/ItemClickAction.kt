package actions

import app.trips2.DayButtonType
import velderex.VehicleClickAction

/**
 * A row's click, bound to its position and item. Kind 10 is the vehicle picker's row (reported as
 * VehicleClickAction.SELECT), kind 5 the trips day header's "full day" button (DayButtonType.DAY_BTN_FULL_DAY);
 * any other kind is reported as it is (which of the row's clicks it is).
 */
class ItemClickAction(
    private val clickListener: Function3<Any?, Any?, Any?, Any?>,
    private val position: Int,
    private val item: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> clickListener.invoke(position, item, VehicleClickAction.SELECT)
            5 -> clickListener.invoke(position, item, DayButtonType.DAY_BTN_FULL_DAY)
            else -> clickListener.invoke(position, item, kind)
        }
    }
}
