package app.compose

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda

/**
 * Shared stateless no-op for places that require a layout callback.
 */
object IgnoreResultLambda : Lambda<Unit>(1), (TextLayoutResult) -> Unit {
    @Override
    override fun invoke(layoutResult: TextLayoutResult) {
        // The layout result is intentionally ignored.
    }
}
