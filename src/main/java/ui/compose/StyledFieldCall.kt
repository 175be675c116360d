/*
 * Holds every argument of one StyledField call and replays that call with whichever composer it is
 * invoked with, so the same call can run again on a later recomposition.
 */
package ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import components.StyledField

class StyledFieldCall(
    private val modifier: Modifier,
    private val text: String,
    private val textColor: Long,
    private val backgroundColor: Long,
    private val borderColor: Long,
    private val borderWidth: Float,
    private val maxLines: Int,
    private val minLines: Int,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val hint: String,
    private val textStyle: w0.q0_2,
    private val onClick: (String) -> Unit,
    private val cornerRadius: Float,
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
        // Bit 0x1 is set in flags before updateChangedFlags, so flags = 0x30 becomes 0x31;
        // flagsExtra is converted without that bit and changedBits passes unchanged.
        StyledField(
            modifier, text, textColor, backgroundColor,
            borderColor, borderWidth, maxLines, minLines, enabled, readOnly, hint, textStyle, onClick,
            cornerRadius, shape, background, composer, updateChangedFlags(flags or 0x1),
            updateChangedFlags(flagsExtra), changedBits,
        )
    }
}
