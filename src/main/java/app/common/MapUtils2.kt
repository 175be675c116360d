package app.common

import android.os.SystemClock
import android.view.View

/**
 * View and collection helpers in the form the app calls them.
 */
object MapUtils2 {
    private const val SAFE_CLICK_INTERVAL_MS = 800L

    /**
     * Runs action on a click, ignoring clicks that follow the last handled one within 800 ms.
     */
    @JvmStatic
    fun setOnSafeClick(view: View, action: () -> Any?) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
                lastClick = now
                action()
            }
        }
    }
}
