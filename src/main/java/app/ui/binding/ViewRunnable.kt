package app.ui.binding

import ct.uicomponents.UIApiState

/**
 * Posted state changes of a screen's state panel: variant 1 shows the loading state, variant 0
 * hides the panel's states so the content shows.
 */
class ViewRunnable(
    val state: UIApiState,
    val variant: Int
) : Runnable {
    override fun run() {
        when (variant) {
            1 -> state.showLoading()
            else -> state.hideStates()
        }
    }
}
