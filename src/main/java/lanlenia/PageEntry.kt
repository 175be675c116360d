package lanlenia

import androidx.databinding.ViewDataBinding
import com.syleno.enduser.ui.base.BaseBindingFragment

/**
 * Base of the licence user-details screen: a binding fragment whose common members (navigator,
 * preferences) are injected by the base fragment.
 */
abstract class PageEntry<V : ViewDataBinding> : BaseBindingFragment<V>()
