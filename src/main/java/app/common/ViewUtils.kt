package app.common

import android.content.Context
import android.view.View

/**
 * View helpers of the data bindings.
 */
object ViewUtils {

    /** The context [view] lives in (its host); the bindings apply view settings only when it has one. */
    @JvmStatic
    fun getHost(view: View?): Context? = view?.context
}
