package observers

import androidx.lifecycle.Observer

/**
 * Hands every value to block; kind only tells the call sites apart.
 */
class LiveDataObserver(private val kind: Int, private val block: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
