package app.observers

import android.widget.TextView
import androidx.lifecycle.Observer

/**
 * Shows each value as the text of view; kind only tells the call sites apart.
 */
class ViewValueObserver(private val kind: Int, private val view: TextView) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        view.text = value?.toString()
    }
}
