package app.carbonfootprint

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>, private val index: Int) : Function0<ViewModelStore> {
    // Every index variant resolves to the back stack entry's store.
    override fun invoke(): ViewModelStore {
        // The lazy back stack entry is resolved on the first request for the store, not when this
        // provider is built.
        return backStackEntry.value.viewModelStore
    }
}
