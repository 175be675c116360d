package app.util

import android.os.SystemClock
import android.view.View

/** Runs [block] on a tap; taps within 500 ms of the last handled one are dropped. */
fun View.clickWithDebounce(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500L) {
            last = now
            block(view)
        }
    }
}

/** Makes [view] invisible (keeping its space); a duration fades it out first. */
fun invisible(view: View?, durationMs: Long?) {
    view ?: return
    if (durationMs == null) view.visibility = View.INVISIBLE
    else view.animate().alpha(0f).setDuration(durationMs).withEndAction { view.visibility = View.INVISIBLE }.start()
}
