package extensions

import android.os.SystemClock
import android.view.View

/** Hides this view (GONE); [animation] is not used. */
fun View.gone(animation: Any?) {
    visibility = View.GONE
}

/** Shows this view; [animation] is not used. */
fun View.visible(animation: Any?) {
    visibility = View.VISIBLE
}

/** Runs [action] on a click, ignoring clicks within 800 ms of the last one handled. */
fun View.setOnSafeClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 800) {
            lastClick = now
            action(view)
        }
    }
}
