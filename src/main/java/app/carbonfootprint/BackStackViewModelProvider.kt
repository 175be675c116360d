package app.carbonfootprint

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import app.util3.MiscUtils

class BackStackViewModelProvider(
    private val fragment: Fragment,
    private val backStackEntryLazy: Lazy<NavBackStackEntry>,
    private val switchId: Int
) : Function0<ViewModelProvider.Factory> {
    /**
     * The back-stack entry is resolved only when the factory is requested, and requireActivity
     * throws if the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return MiscUtils.createHiltViewModelFactory(fragment.requireActivity(), backStackEntryLazy.value)
    }
}
