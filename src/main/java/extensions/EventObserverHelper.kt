package extensions

import android.view.View

/** Click helper of the geofence details screen. */
object EventObserverHelper {
    /** Runs [action] on every click of [view]. */
    @JvmStatic
    fun setOnClick(view: View, action: () -> Any?) {
        view.setOnClickListener { action() }
    }
}
