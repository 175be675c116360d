// Stand-in: io.insert-koin:koin-androidx-navigation is not served by the registry. The app builds its
// view models with Hilt, so this stand-in gives the library's behaviour (a view model scoped to a
// navigation graph's back-stack entry, shared by the graph's screens) with Hilt's factory.
package org.koin.androidx.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * A view model that lives as long as the navigation graph [navGraphId] is on the back stack.
 */
inline fun <reified VM : ViewModel> Fragment.koinNavGraphViewModel(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { HiltViewModelFactory.createInternal(requireActivity(), backStackEntry, backStackEntry.arguments, backStackEntry.defaultViewModelProviderFactory) }
    )
}
