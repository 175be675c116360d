package common

import android.view.View

/**
 * Runs [action] on every click of this view (the drawer rows of HomeActivity).
 */
fun View.bindClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}
