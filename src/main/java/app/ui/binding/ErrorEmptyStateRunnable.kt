/*
 * Switches a UIApiState view to either its error or its empty presentation when run. Each branch
 * hides the children matched by its own predicate and hides the other two state layouts. It then
 * sets the message resolved from the StringRef against the view's resources, wires the button to
 * the action, and shows its own layout last.
 */
package app.ui.binding

import androidx.core.view.children

import ct.uicomponents.UIApiState
import ct.utils.strings.StringRef

import extensions.gone
import extensions.setOnSafeClickListener
import extensions.visible

import predicates.ViewPredicates

// Variant 0 shows the error state, any other variant the empty state.
class ErrorEmptyStateRunnable(
    val state: UIApiState,
    val text: StringRef,
    val action: (() -> Any?)?,
    val variant: Int
) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                for (child in state.children.filter(ViewPredicates.hiddenOnError)) {
                    child.gone(null)
                }
                val binding = state.binding
                binding.loadingLayout.gone(null)
                binding.emptyLayout.gone(null)
                binding.errorText.text = text.getString(state.resources)
                // The error branch needs a non-null action, but the !! is only evaluated when the
                // button is clicked, not when the state is shown.
                binding.btnError.setOnSafeClickListener { action!!.invoke() }
                binding.errorLayout.visible(null)
            }
            else -> {
                for (child in state.children.filter(ViewPredicates.hiddenOnEmpty)) {
                    child.gone(null)
                }
                val binding = state.binding
                binding.errorLayout.gone(null)
                binding.loadingLayout.gone(null)
                binding.emptyText.text = text.getString(state.resources)
                val btnEmpty = binding.btnEmpty
                // The empty-state button is only shown when there is an action for it.
                action?.let { emptyBtnAction ->
                    btnEmpty.visible(null)
                    btnEmpty.setOnSafeClickListener { emptyBtnAction() }
                    // Returning Unit keeps the let non-null, so the elvis branch hides the button
                    // only when action is null.
                    Unit
                } ?: btnEmpty.gone(null)
                // Making this layout visible comes after every other layout and child has been
                // hidden.
                binding.emptyLayout.visible(null)
            }
        }
    }
}
