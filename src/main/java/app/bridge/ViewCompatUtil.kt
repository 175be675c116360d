package app.bridge

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Binds an included layout's root view to its own binding (kept on the view's tag).
 */
object ViewCompatUtil {
    @JvmStatic
    fun bind(view: View): ViewDataBinding? = DataBindingUtil.bind(view)
}
