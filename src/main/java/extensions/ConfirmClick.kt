package extensions

import android.view.View

/**
 * Runs action when the view is tapped (a button that confirms something, e.g. "send the code
 * again").
 */
fun View.confirm(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Runs action when the view is tapped.
 */
fun View.click(action: () -> Unit) {
    setOnClickListener { action() }
}
