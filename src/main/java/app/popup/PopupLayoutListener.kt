/*
 * Routes layout callbacks into the popup host: index 0 forwards anchor coordinates, any other
 * index stores the new content size and then repositions.
 */
package app.popup

import app.mathops.LayoutCoordinates
import app.metrics.PackedLongBits

class PopupLayoutListener(
    private val popup: PopupWindowHost,
    val index: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val coordinates = (value as LayoutCoordinates).ref!!

                popup.onAnchorPosition(coordinates)
            }
            else -> {
                // The size is stored before updatePosition so the new position is computed from
                // it.
                popup.popupContentSize = PackedLongBits((value as PackedLongBits).bits)
                popup.updatePosition()
            }
        }
    }
}
