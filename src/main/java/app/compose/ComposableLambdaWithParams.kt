/*
 * Holds three untyped arguments plus content and flags for a composable call, and replays that
 * call when invoked as a (Composer, Int) function. kind chooses which call receives them, so the
 * arguments must match that call's parameter types.
 */
package app.compose

import app.flags.ChangedFlags
import app.popup.PopupPositionProvider
import app.popup.PopupProperties
import app.popup.Popups
import app.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableLambdaWithParams(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, changedFlags: Int) {
        // Kind 0 casts the arguments to theme colors, typography and shapes for d_2.b. Any other
        // kind casts them to a popup position provider, a () -> Unit and popup properties. A
        // mismatch throws ClassCastException.
        when (kind) {
            0 -> com.bumptech.glide.d_2.b(
                first as ThemeColors,
                second as ThemeTypography,
                third as ThemeShapes,
                content,
                composer,
                ChangedFlags.update(changed or 1),
                defaults
            )
            else -> Popups.show(
                first as PopupPositionProvider,
                second as () -> Unit,
                third as PopupProperties,
                content,
                composer,
                ChangedFlags.update(changed or 1),
                defaults
            )
        }
    }

    @Override
    override fun invoke(composer: Composer, changedFlags: Int) {
        render(composer, changedFlags)
    }
}
