package ui.frame

import ui.core.Applier
import ui.core.BaseScreen
import ui.core.RememberObserver
import ui.core.ServiceRepository

// Kind 0 passes the value to the remember manager; any other kind writes it into the current slot.
class SlotAction(
    val x: Int,
    val y: Any?,
) : (Applier, ServiceRepository, BaseScreen) -> Unit {
    override fun invoke(applier: Applier, slots: ServiceRepository, rememberManager: BaseScreen) {
        when (x) {
            // With kind 0, y must be a RememberObserver; any other value makes the cast throw
            // ClassCastException.
            0 -> rememberManager.remember(y as RememberObserver)

            else -> slots.updateValue(y)
        }
    }
}
