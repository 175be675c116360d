package app.common

import android.view.View

/**
 * Click helpers of the app's custom views.
 */
object ViewClickUtils {
    /** Runs action on every click of view. */
    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }
}
