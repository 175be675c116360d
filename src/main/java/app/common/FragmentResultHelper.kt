package app.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

/**
 * Fragment-result helpers.
 */
object FragmentResultHelper {
    /**
     * Listens, while [fragment] is started, for the result its parent fragment manager gets under
     * [requestKey] (for example a dialog shown with that tag); the same as the fragment-ktx
     * setFragmentResultListener.
     */
    @JvmStatic
    fun setResultListener(fragment: Fragment, requestKey: String, listener: FragmentResultListener) {
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment, listener)
    }

    /** A lazily made view model of [viewModelClass] in the store and with the factory the producers give (a graph-scoped view model). */
    @JvmStatic
    fun <VM : androidx.lifecycle.ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: kotlin.reflect.KClass<VM>,
        storeProducer: () -> androidx.lifecycle.ViewModelStore,
        factoryProducer: () -> androidx.lifecycle.ViewModelProvider.Factory,
    ): Lazy<VM> = androidx.lifecycle.ViewModelLazy(viewModelClass, storeProducer, factoryProducer)

    /** The store owner a lazily given owner producer holds (the owner of fragment-ktx's viewModels). */
    @JvmStatic
    fun findOwner(ownerLazy: Lazy<*>): androidx.lifecycle.ViewModelStoreOwner =
        ownerLazy.value as androidx.lifecycle.ViewModelStoreOwner
}
