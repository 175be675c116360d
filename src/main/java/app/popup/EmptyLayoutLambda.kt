/*
 * Measure-scope callback whose invocation leaves the layout unchanged, doing nothing.
 */
package app.popup

import androidx.compose.ui.layout.MeasureScope

object EmptyLayoutLambda : (MeasureScope) -> Unit {
    override fun invoke(receiver: MeasureScope) {
        // No-op layout
    }
}
