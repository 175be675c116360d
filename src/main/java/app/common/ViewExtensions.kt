package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour [res] in this context's theme. */
@ColorInt
fun Context.getColorCompat(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

/**
 * Runs [onTouchDown] when a touch goes down on this layout itself (not on a child that takes it),
 * for example to clear the focus of a search field; its result says whether the touch is consumed.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setupLayout(onTouchDown: () -> Boolean) {
    setOnTouchListener { _, event ->
        if (event.actionMasked == MotionEvent.ACTION_DOWN) onTouchDown() else false
    }
}
