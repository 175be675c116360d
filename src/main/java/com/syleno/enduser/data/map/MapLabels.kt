package com.syleno.enduser.data.map

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Draws [text] centred across the top of [canvas], its baseline at [textStart] pixels, in
 * [fontColor] and [fontSize] pixels. The paint's colour filter is cleared first.
 */
fun drawLabel(canvas: Canvas, paint: Paint, text: String, fontColor: Int, fontSize: Float, textStart: Int) {
    paint.colorFilter = null
    paint.isAntiAlias = true
    paint.color = fontColor
    paint.textSize = fontSize
    paint.textAlign = Paint.Align.CENTER
    canvas.drawText(text, canvas.width / 2f, textStart.toFloat(), paint)
}
