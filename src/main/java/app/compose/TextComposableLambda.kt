/*
 * Captures every argument of a text composable call and replays it through TextComposables.text
 * when invoked with a composer.
 */
package app.compose

import app.flags.ChangedFlags
import app.font.FontFamily
import app.font.FontStyle
import app.font.FontWeight
import app.modifier.Modifier
import app.runtime.Composer
import app.style.TextAlign
import app.style.TextDecoration
import app.text.TextLayoutResult
import app.text.TextStyle
import kotlin.jvm.internal.Lambda

/**
 * Fields are handed to TextComposables.text in declaration order, so adding or reordering one
 * means changing the call below in step.
 */
class TextComposableLambda(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
    private val fontSize: Long,
    private val fontStyle: FontStyle?,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: Long,
    private val textDecoration: TextDecoration?,
    private val textAlign: TextAlign?,
    private val lineHeight: Long,
    private val overflow: Int,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val style: TextStyle,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    @Override
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Flags come from the captured values rather than from changedFlags. changed gets bit 0
        // set before ChangedFlags.update, so 4 becomes 5. changed1 goes through update without
        // that bit, and defaults is passed as is.
        TextComposables.text(
            text,
            modifier,
            color,
            fontSize,
            fontStyle,
            fontWeight,
            fontFamily,
            letterSpacing,
            textDecoration,
            textAlign,
            lineHeight,
            overflow,
            softWrap,
            maxLines,
            minLines,
            onTextLayout,
            style,
            composer,
            ChangedFlags.update(changed or 1),
            ChangedFlags.update(changed1),
            defaults
        )
    }
}
