package common

import android.view.View

/**
 * Runs [action] on every click of this view (the drawer rows of HomeActivity).
 */
fun View.bindClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Runs [action] on every click of this view; its result is ignored.
 */
fun View.onClick(action: () -> Any?) {
    setOnClickListener { action() }
}

/**
 * Shows this view (VISIBLE) and runs [whenVisible] when [visible] is true, otherwise hides it (GONE).
 */
fun View.visibleIf(visible: Boolean, whenVisible: () -> Unit = {}) {
    if (visible) {
        visibility = View.VISIBLE
        whenVisible()
    } else {
        visibility = View.GONE
    }
}
