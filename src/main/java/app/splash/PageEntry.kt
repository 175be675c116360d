package app.splash

import androidx.databinding.ViewDataBinding
import com.syleno.enduser.ui.base.BaseBindingFragment

/**
 * Base of the start screen's fragment: a data-bound, Hilt-injected fragment with the app's
 * payment and dialog helpers.
 */
abstract class PageEntry<V : ViewDataBinding> : BaseBindingFragment<V>()
