package views

import android.os.SystemClock
import android.view.View

private const val SINGLE_CLICK_INTERVAL_MS = 600L

/**
 * Runs action on a click, ignoring clicks that follow the last handled one within 600 ms (a
 * double tap sends one request).
 */
fun View.setOnSingleClickListener(action: () -> Any?) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SINGLE_CLICK_INTERVAL_MS) {
            lastClick = now
            action()
        }
    }
}

/**
 * Forwards a click to listener, ignoring clicks within 250 ms of the last forwarded one.
 */
fun View.setThrottledClick(listener: View.OnClickListener) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 250L) {
            lastClick = now
            listener.onClick(view)
        }
    }
}
