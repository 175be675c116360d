/*
 * Holds every argument of one StyledText call, count first, and replays that call with whichever
 * composer it is invoked with.
 */
package ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.StyledText

class StyledTextCall(
    private val count: Int,
    private val text: String,
    private val fontSize: Long,
    private val textColor: Long,
    private val lineHeight: Float,
    private val maxLines: Int,
    private val letterSpacing: Long,
    private val enabled: Boolean,
    private val label: String,
    private val shape: v0.a_2,
    private val background: Long,
    private val flags: Int,
    private val flagsExtra: Int,
    private val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Bit 0x1 is set in flags before updateChangedFlags, so 0x4 becomes 0x5; flagsExtra is
        // converted without it and changedBits passes as is.
        StyledText(
            count, text, fontSize, textColor, lineHeight, maxLines, letterSpacing, enabled, label, shape, background, composer, updateChangedFlags(
                flags or 0x1,
            ), updateChangedFlags(flagsExtra), changedBits,
        )
    }
}
