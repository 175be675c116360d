package app.bridge

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Binds an included layout's root view to its own binding (kept on the view's tag); a plain view
 * (a status-bar spacer) has none and is left as it is.
 */
object ViewCompatUtil {
    @JvmStatic
    fun bind(view: View): ViewDataBinding? =
        DataBindingUtil.getBinding(view) ?: runCatching { DataBindingUtil.bind<ViewDataBinding>(view) }.getOrNull()

    /** Binds an optional included view (a spacer) the same way; a view without a binding is left as it is. */
    @JvmStatic
    fun prepareView(view: View): ViewDataBinding? = DataBindingUtil.getBinding(view) ?: runCatching { DataBindingUtil.bind<ViewDataBinding>(view) }.getOrNull()
}
