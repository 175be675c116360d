/*
 * Draws one stroked arc that starts at the top (270 degrees) and sweeps clockwise by a caller-set
 * angle, centered inside the padding. onSizeChanged sets radius to half the width and computes
 * arcBounds. onDraw then draws the arc in those bounds, with a stroke width chosen from screen
 * density on every draw. setAngle and setPaintColor only change state, and the change appears on
 * the view's next draw.
 */
package com.syleno.enduser.ui.components.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CustomCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    private var radius = 0
    private val paint: Paint
    private var sweepAngle = 0f
    private val startAngle = 270f
    /**
     * Pixels trimmed from each side of the arc's square: once when capping the size against the
     * radius, and again when building the bounds.
     */
    private var inset = 4
    /**
     * Null until the first onSizeChanged. onDraw draws nothing while it is null.
     */
    private var arcBounds: RectF? = null

    init {
        paint = Paint()
        paint.setAntiAlias(true)
        paint.setStyle(Paint.Style.STROKE)
        paint.setDither(true)
        paint.setColor(-0x1)
    }

    private fun updateStrokeWidth() {
        val density = resources.displayMetrics.density.toDouble()
        // Stroke width in pixels is stepped by density: 3.0 or more gives 6, 2.0 to below 3.0
        // gives 5 (so 2.75 gives 5), and anything lower gives 4.
        if (density >= 3.0) {
            paint.setStrokeWidth(6f)
        } else if (density >= 2.0) {
            paint.setStrokeWidth(5f)
        } else {
            paint.setStrokeWidth(4f)
        }
    }

    private fun updateArcBounds(canvasWidth: Int, canvasHeight: Int) {
        val paddingTop = getPaddingTop()
        val paddingBottom = getPaddingBottom()
        val paddingLeft = getPaddingLeft()
        val paddingRight = getPaddingRight()

        val viewWidth = canvasWidth - paddingLeft - paddingRight
        val viewHeight = canvasHeight - paddingTop - paddingBottom
        val diameter = Math.min(viewWidth, viewHeight)
        // Example: a 100x80 view with no padding has radius 50 and diameter 80, so size = min(80,
        // 100 - 8) = 80. That gives left 10 and top 0, and bounds (14, 4) to (86, 76).
        val size = Math.min(diameter, radius * 2 - inset * 2)
        val left = paddingLeft + (viewWidth - size) / 2
        val top = paddingTop + (viewHeight - size) / 2

        arcBounds = RectF(
            (left + inset).toFloat(),
            (top + inset).toFloat(),
            (left + size - inset).toFloat(),
            (top + size - inset).toFloat()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateStrokeWidth()
        arcBounds?.let { canvas.drawArc(it, startAngle, sweepAngle, false, paint) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted size uses radius, which stays 0 until onSizeChanged, so the first measure
        // without exact sizes starts from padding alone.
        var measuredWidth = radius + paddingLeft + paddingRight
        var measuredHeight = radius + paddingTop + paddingBottom

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        when (widthMode) {
            // EXACTLY takes the given size and AT_MOST caps the wanted size. UNSPECIFIED keeps the
            // wanted size.
            MeasureSpec.EXACTLY -> measuredWidth = widthSize
            MeasureSpec.AT_MOST -> measuredWidth = Math.min(measuredWidth, widthSize)
        }

        when (heightMode) {
            MeasureSpec.EXACTLY -> measuredHeight = heightSize
            MeasureSpec.AT_MOST -> measuredHeight = Math.min(measuredHeight, heightSize)
        }

        // An exact width also forces the full available height.
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            // Example: width EXACTLY 200 with height AT_MOST 500 ends with height 500, not the
            // smaller wanted height.
            measuredHeight = heightSize
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // radius follows the width only. The arc still fits a view shorter than it is wide,
        // because updateArcBounds also takes the smaller padded side.
        radius = w / 2
        updateArcBounds(w, h)
        // Requests a redraw so the new bounds are used.
        invalidate()
    }

    fun setAngle(angle: Float) {
        sweepAngle = angle
    }

    fun setPaintColor(paintColor: Int) {
        paint.setColor(paintColor)
    }
}
