/*
 * Draws a thin divider drawable above every list item except the first, for a RecyclerView laid
 * out by a vertical LinearLayoutManager. The drawable is read once from the theme's listDivider
 * attribute during construction and is tinted if a color is given. getItemOffsets reserves a gap
 * the height of the drawable above each item, and onDraw paints the drawable into that gap. Both
 * sides of the drawable are inset by insetPx converted through dp. If no drawable can be loaded,
 * the decoration adds no space and draws nothing.
 */
package app.ui.sticky

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ErrorLogger
import app.common.dp

class DividerItemDecoration(
    context: Context,
    private val insetPx: Float,
    color: Int?,
) : RecyclerView.ItemDecoration() {

    /**
     * Stays null when the theme lookup throws Resources.NotFoundException or yields no drawable,
     * and both overrides then do nothing.
     */
    private var divider: Drawable? = null

    init {
        val attrs = intArrayOf(android.R.attr.listDivider)
        try {
            val a = context.obtainStyledAttributes(attrs)

            divider = a.getDrawable(0)
            color?.let {
                divider?.setTint(it)
            }

            a.recycle()
        } catch (ex: Resources.NotFoundException) {
            ErrorLogger.w(ex)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        divider?.let { divider ->
            val position = parent.getChildAdapterPosition(view)

            // Skip top divider.
            if (position < 1) {
                // A position below 1 covers adapter item 0 and also RecyclerView.NO_POSITION (-1),
                // which a view being removed can report.
                return
            }

            // These checks run for each offset item, so a misconfigured list fails at its first
            // layout: check throws IllegalStateException and require throws
            // IllegalArgumentException.
            check(parent.layoutManager is LinearLayoutManager) { "Layout manager must be an instance of LinearLayoutManager" }
            val linearLayoutManager = parent.layoutManager as LinearLayoutManager
            require(linearLayoutManager.orientation == LinearLayoutManager.VERTICAL) { "Only usable with vertical lists" }
            // The gap is as tall as the drawable's intrinsic height, which is the same height
            // onDraw uses for the bounds.
            outRect.top = divider.intrinsicHeight
        }

    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider?.let { divider ->
            val left = parent.paddingLeft + insetPx.dp
            val right = parent.width - parent.paddingRight - insetPx.dp
            val childCount = parent.childCount

            if (childCount > 0) {
                // Skip the first divider.
                for (i in 1 until childCount) {
                    val child: View = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // Puts the divider directly above the child's top margin, and adding
                    // translationY makes it follow animated items. For example, top 100, margin 0,
                    // height 2 and translationY 0 give top 98 and bottom 100.
                    val top: Int =
                        ((child.top - params.topMargin - divider.intrinsicHeight) + child.translationY).toInt()
                    val bottom = top + divider.intrinsicHeight
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(canvas)
                }
            }
        }
    }
}
