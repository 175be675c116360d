package app.common

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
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

    /** Runs action on every click (no debounce). */
    @JvmStatic
    fun setOnClickListener(view: View, action: () -> Any?) {
        view.setOnClickListener { action() }
    }

    /** Sets listener as the view's click listener (the form the reset-password screen uses). */
    @JvmStatic
    fun setClickListener(view: View, listener: () -> Any?) = setOnSafeClick(view, listener)

    /** The throttled click as CallbackDispatcher's permission branches call it (= setOnSafeClick). */
    @JvmStatic
    fun throttleClick(view: View, action: () -> Any?) = setOnSafeClick(view, action)

    /**
     * Tells [adapter] what changed from [old] to [new]; [compare] says whether two items are
     * the same item (their contents are compared with equals).
     */
    @JvmStatic
    fun <T> autoNotify(adapter: RecyclerView.Adapter<*>, old: List<T>, new: List<T>, compare: (T, T) -> Boolean) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                compare(old[oldItemPosition], new[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == new[newItemPosition]
        }).dispatchUpdatesTo(adapter)
    }

    /**
     * Runs action on every click.
     */
    @JvmStatic
    fun setOnClick(view: View, action: () -> Any?) {
        view.setOnClickListener { action() }
    }

    /** Runs action on a click, ignoring clicks that follow within half a second (a double tap). */
    @JvmStatic
    fun onClickThrottle(view: View, action: () -> Any?) {
        var last = 0L
        view.setOnClickListener {
            val now = android.os.SystemClock.elapsedRealtime()
            if (now - last >= 500L) {
                last = now
                action()
            }
        }
    }
}
