package app.common

import androidx.fragment.app.Fragment

/**
 * View-model helpers of the fragments: a lazily made graph-scoped view model, and the owner an
 * owner producer holds.
 */
object FragmentResultHelper {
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
