/*
 * Adapts a composable content lambda into a (Composer, Int) function object. invoke delegates to
 * render, which for kind 0 may skip the group and otherwise passes content, composer and a flag
 * value derived from changed to e_2.a.
 */
package app.compose

import app.flags.ChangedFlags
import app.runtime.Composer
import ui.frame.ComposerImpl
import kotlin.jvm.internal.Lambda

class ComposableLambda(
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    fun render(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> {
                // Nothing changed: let the composer skip this group.
                if ((changedFlags and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Moves bits 10 to 12 of changed down to bits 1 to 3. For example, 0x600 shifted
                // right by 9 is 3, and masking with 0xe gives 2.
                com.bumptech.glide.e_2.a(content, composer, (changed shr 9) and 0xe)
            }
            else -> com.bumptech.glide.e_2.a(content, composer, ChangedFlags.update(changed or 1))
        }
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        render(composer, changedFlags)
    }
}
