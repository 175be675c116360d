/*
 * Draws a one-pixel separator under each list row except the last, inset on both sides.
 * getItemOffsets reserves one pixel below each row that hasLine accepts, and onDraw paints the
 * line into that gap, so both use the same test to keep the space and the line in step.
 */
package app.ui.sticky

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A one-pixel line in [colorRes] below every row but the last, inset [insetDp] (dp) from both
 * sides.
 */
class SeparatorItemDecoration(
    context: Context,
    insetDp: Float,
    @ColorRes colorRes: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * The inset is converted to pixels; for example, 16 dp at density 2.0 gives 32 px.
     */
    private val inset = insetDp * context.resources.displayMetrics.density
    private val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }

    private fun hasLine(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A row with no adapter position (-1) gets no line, and neither does the last row; with 5
        // items, positions 0 to 3 get one, and with no adapter no row does.
        return position >= 0 && position < (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasLine(parent, view)) 1 else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasLine(parent, child)) continue
            val top = child.bottom.toFloat()
            canvas.drawRect(child.left + inset, top, child.right - inset, top + 1, paint)
        }
    }
}
