package app.common

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Runs [block] on a tap; taps within 500 ms of the last handled one are dropped. */
fun View.onClick(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500L) {
            last = now
            block(view)
        }
    }
}

/** The same debounced tap handler (the name the car-guard list calls). */
fun View.clickWit(block: (View) -> Unit) = onClick(block)

/** Observes [liveData] for this owner (a fragment's view while it has one); every value, null included. */
fun <T> LifecycleOwner.observeChange(liveData: LiveData<T>, block: (T) -> Unit) {
    val owner = if (this is Fragment && view != null) viewLifecycleOwner else this
    liveData.observe(owner, Observer { block(it) })
}

/** Shows the view (a duration fades it in); null views are ignored. */
fun View?.setVisibleIfTrue(durationMs: Long?) {
    this ?: return
    if (durationMs == null) {
        visibility = View.VISIBLE
        alpha = 1f
    } else {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(durationMs).start()
    }
}
