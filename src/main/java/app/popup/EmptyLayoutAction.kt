/*
 * Compose measure-scope callback that does nothing when the layout runs.
 */
package app.popup

import androidx.compose.ui.layout.MeasureScope

object EmptyLayoutAction : (MeasureScope) -> Unit {
    override fun invoke(receiver: MeasureScope) {
        // no-op
    }
}
