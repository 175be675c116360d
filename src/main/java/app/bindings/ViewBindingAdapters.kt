package app.bindings

import android.view.View

/**
 * The binding adapters FleetLambdas case 22 calls when an image is reloaded: the content
 * views (container, loading view) are hidden and the image view shown again.
 */
object ViewBindingAdapters {
    /** Hides [view] (the image's loading/error content). */
    @JvmStatic
    fun bindContent(view: View?, unused: Any?) {
        view?.visibility = View.GONE
    }

    /** Shows [view] (the image itself). */
    @JvmStatic
    fun bindImage(view: View?, unused: Any?) {
        view?.visibility = View.VISIBLE
    }
}
