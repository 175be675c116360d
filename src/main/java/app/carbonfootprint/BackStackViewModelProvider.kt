/*
 * Builds a ViewModel factory on demand: each invoke forces the lazy back-stack entry and wraps
 * that entry's arguments and default factory in a Hilt factory for the fragment's activity.
 */
package app.carbonfootprint

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

class BackStackViewModelProvider(
    private val fragment: Fragment,
    private val backStackEntryLazy: Lazy<NavBackStackEntry>,
    private val switchId: Int
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The entry is resolved here rather than at construction.
        return backStackEntryLazy.value.let { entry ->
            // The Hilt factory over the back-stack entry's own factory and saved state.
            HiltViewModelFactory.createInternal(fragment.requireActivity(), entry, entry.arguments, entry.defaultViewModelProviderFactory)
        }
    }
}
