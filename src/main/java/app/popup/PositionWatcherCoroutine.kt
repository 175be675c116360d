/*
 * Checks the anchor view's screen location after each wait and repositions the popup when it has
 * moved, looping until the coroutine scope is cancelled.
 */
package app.popup

import app.common.ContinuationKey
import app.format.AlphaBindingAdapters
import app.runtime.ComposeChecks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

// After each wait, repositions the popup if its anchor moved on screen.
suspend fun CoroutineScope.watchPopupPosition(
    popupWindowHost: PopupWindowHost,
) {
    while (isActive) {
        val callback: (Long) -> Unit = NoOpLongLambda
        ComposeChecks.checkElement(currentCoroutineContext()[ContinuationKey.Key])
        AlphaBindingAdapters.awaitFrame(callback)
        // The old coordinates are copied out first because getLocationOnScreen overwrites
        // anchorLocation in place; for example, (100, 200) becoming (100, 240) triggers
        // reposition.
        var prevX: Int = popupWindowHost.anchorLocation[0]
        var prevY: Int = popupWindowHost.anchorLocation[1]
        popupWindowHost.anchorView.getLocationOnScreen(popupWindowHost.anchorLocation)
        if (prevX != popupWindowHost.anchorLocation[0] || prevY != popupWindowHost.anchorLocation[1]) {
            popupWindowHost.reposition()
        }
    }
}
