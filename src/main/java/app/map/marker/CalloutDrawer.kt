/*
 * Draws a blue callout box with a downward pointer, then white bold text centred in it, onto a
 * canvas. The shared VehicleMarkerRenderer paint is reset before the text is set up.
 */
package app.map.marker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Path
import androidx.core.content.ContextCompat
import com.syleno.mantelematics.R

class CalloutDrawer(
    val visible: Boolean,
    val text: String,
    val context: Context,
    val height: Int,
) : (Canvas) -> Unit {

    override fun invoke(canvas: Canvas) {
        if (!visible) return

        val p = VehicleMarkerRenderer.paint
        val bgColor = ContextCompat.getColor(context, R.color.syleno_blue)
        // Converts 9 density units to pixels, for example 18px at density 2.
        val textSize = 9 * context.resources.displayMetrics.density
        val h = height.toFloat()

        // Box of height h with a 20px pointer at the bottom centre
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(canvas.width / 2f * 2f, 0f)
            lineTo(canvas.width / 2f * 2f, h)
            // The expression canvas.width / 2f * 2f equals the width. For width 200 and h 40, the
            // pointer base runs from x 110 to 90 at y 40, with its tip at (100, 60).
            lineTo((canvas.width / 2f * 2f) / 2f + 20f / 2f, h)
            lineTo((canvas.width / 2f * 2f) / 2f, h + 20f)
            lineTo((canvas.width / 2f * 2f) / 2f - 20f / 2f, h)
            lineTo(0f, h)
            lineTo(0f, 0f)
            close()
        }

        val fillPaint = VehicleMarkerRenderer.createPaint(bgColor, null)
        p.pathEffect = CornerPathEffect(10f)
        canvas.drawPath(path, fillPaint)

        // Clears the shared paint's earlier state, such as the path effect set above, so only the
        // text settings below apply.
        p.reset()
        p.textSize = textSize
        p.color = Color.WHITE
        p.isFakeBoldText = true
        p.isAntiAlias = true

        // Ascent is negative, so this sum is usually negative. With ascent -14, descent 4 and h
        // 40, the sum is -10 and y is 25, which places the baseline so the glyphs centre
        // vertically.
        val textHeight = p.ascent() + p.descent()
        val textWidthVal = p.measureText(text)
        // Text wider than the canvas starts at x 0 and overflows on the right instead of being
        // centred.
        val x = if (textWidthVal > canvas.width / 2f * 2f) 0f
        else (canvas.width / 2f * 2f - textWidthVal) / 2f
        val y = (h - textHeight) / 2f

        canvas.drawText(text, x, y, p)
    }
}
