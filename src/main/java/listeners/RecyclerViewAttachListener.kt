package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Attach-state listener of a fragment's list: when the list leaves the window its adapter is
 * released, so the adapter (kept by the fragment) does not hold on to the old views.
 */
class RecyclerViewAttachListener(private val kind: Int, private val recyclerView: RecyclerView) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        recyclerView.adapter = null
    }
}
