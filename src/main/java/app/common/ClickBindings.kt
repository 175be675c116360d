package app.common

import android.view.View

/** Click binding adapter of the trip-type screen's save button. */
object ClickBindings {
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }
}
