// Stand-in: androidx.hilt:hilt-navigation-fragment is not served by the registry. Same behaviour as the
// library's: a view model scoped to a navigation graph's back-stack entry, made by Hilt's factory.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * A view model that lives as long as the navigation graph [navGraphId] is on the back stack, so
 * the graph's screens share it.
 */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { HiltViewModelFactory.createInternal(requireActivity(), backStackEntry, backStackEntry.arguments, backStackEntry.defaultViewModelProviderFactory) }
    )
}
