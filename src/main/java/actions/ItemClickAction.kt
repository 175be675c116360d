package actions

import velderex.VehicleClickAction

/**
 * (fleet2) A row's click, bound to its position and item: kind 10 is the vehicle picker's row
 * (reported as VehicleClickAction.SELECT).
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
            else -> clickListener.invoke(position, item, null)
        }
    }
}
