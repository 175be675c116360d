package navgraph

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/*
 * The pieces of a view model scoped to a navigation graph (the navigation library's
 * navGraphViewModels, with Hilt's factory): the graph's back-stack entry, its store and a factory
 * over it. The kind is kept as the callers pass it.
 */

/** The back-stack entry of graph [graphId] in [fragment]'s navigation controller. */
class BackStackEntryProducer(
    private val graphId: Int,
    private val kind: Int,
    private val fragment: Fragment,
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry = NavHostFragment.findNavController(fragment).getBackStackEntry(graphId)
}

/** The view model store of the graph's back-stack entry. */
class ViewModelStoreProducer(
    private val entry: Lazy<NavBackStackEntry>,
    private val kind: Int,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = entry.value.viewModelStore
}

/**
 * Hilt's view model factory over the graph's back-stack entry: the view models get the entry's
 * arguments and saved state (its creation extras), whatever extras the caller's lazy passes.
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val entry: Lazy<NavBackStackEntry>,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val backStackEntry = entry.value
        val hilt = HiltViewModelFactory.createInternal(
            fragment.requireActivity(),
            backStackEntry,
            backStackEntry.arguments,
            backStackEntry.defaultViewModelProviderFactory
        )
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                hilt.create(modelClass, backStackEntry.defaultViewModelCreationExtras)

            // The entry's extras, plus the key the view model provider names the model by (Hilt's
            // factory needs it for the saved state).
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                hilt.create(modelClass, androidx.lifecycle.viewmodel.MutableCreationExtras(backStackEntry.defaultViewModelCreationExtras).apply {
                    extras[ViewModelProvider.VIEW_MODEL_KEY]?.let { set(ViewModelProvider.VIEW_MODEL_KEY, it) }
                })
        }
    }
}
