package extensions

import android.view.View

/**
 * Runs action when the row (or any view) is tapped.
 */
fun View.setActionListener(action: () -> Unit) {
    setOnClickListener { action() }
}
