package app.ui.binding

import ct.uicomponents.UIApiState
import ct.utils.strings.StringRef

/**
 * Shows [text] on [state]: variant 0 is the error state, whose button runs [action]; any other
 * variant is the empty state, with a button only when there is an [action].
 * (ft: re-pointed to UIApiState.showMessage; the decompiled form read a binding UIApiState does not have.)
 */
class ErrorEmptyStateRunnable(
    val state: UIApiState,
    val text: StringRef,
    val action: (() -> Unit)?,
    val variant: Int
) : Runnable {
    override fun run() {
        val message = text.getString(state.resources)
        when (variant) {
            // The error variant assumes an action; without one the button does nothing.
            0 -> state.showMessage(message, action ?: {})
            else -> state.showMessage(message, action)
        }
    }
}
