package app.ui.binding

import android.os.SystemClock
import android.view.View

import kotlin.jvm.internal.Ref

class ClickDebouncer(
    val lastClickTime: Ref.LongRef,
    val thresholdMs: Long,
    val listener: View.OnClickListener,
    val variant: Int
) : (View) -> Unit {
    // Passes the click on only when thresholdMs has passed since the last accepted one.
    override fun invoke(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime.element >= thresholdMs) {
            listener.onClick(view)
            // Taken after the listener runs, so the window counts from when the handler returned.
            // elapsedRealtime is monotonic and ignores wall-clock changes.
            lastClickTime.element = SystemClock.elapsedRealtime()
        }
    }
}
