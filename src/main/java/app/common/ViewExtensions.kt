package app.common

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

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
