package app.ui.binding

import android.view.View
import ct.uicomponents.UIApiState

/**
 * Posted state changes of a screen's state panel: variant 1 shows the loading state, variant 0
 * hides the loading, empty and error states so the content shows.
 */
class ViewRunnable(
    val state: UIApiState,
    val variant: Int
) : Runnable {
    override fun run() {
        val binding = state.binding
        binding.errorLayout.visibility = View.GONE
        binding.emptyLayout.visibility = View.GONE
        binding.loadingLayout.visibility = if (variant == 1) View.VISIBLE else View.GONE
    }
}
