/*
 * Resolves one of two view models for AddNotesFragment each time it is invoked. Index 0 takes its
 * owner from graphOwner and builds an AddNotesViewModel. Any other index uses logbookGraphOwner
 * and builds a LogBookStatusViewModel. Both paths read statusViewModelLazy first, so that view
 * model exists before either one is created.
 */
package app.notes

import androidx.fragment.app.createViewModelLazy
import app.carbonfootprint.BackStackViewModelFactoryProvider
import app.carbonfootprint.BackStackViewModelProvider
import app.carbonfootprint.NavBackStackEntryProducer
import com.syleno.enduser.ui.screens.features.trips.notes.AddNotesFragment
import com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel
import kotlin.jvm.internal.Lambda

/**
 * View model accessor for [AddNotesFragment].
 * [index] selects between [AddNotesViewModel] (0) and [LogBookStatusViewModel] (any other value).
 */
class NotesViewModelProvider(
    val fragment: AddNotesFragment,
    val index: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val owner = fragment.statusViewModelLazy.value.graphOwner()
                val ownerProducer = NavBackStackEntryProducer(owner, 5, fragment)
                // The producer is wrapped in lazy so the store provider and the factory provider
                // share one owner, which is created once on first use.
                val lazyOwner = lazy(ownerProducer)
                val factoryLiveData = BackStackViewModelProvider(lazyOwner, 5)
                // Reading value at once returns the view model itself, not the lazy that holds it.
                fragment.createViewModelLazy(AddNotesViewModel::class, factoryLiveData, BackStackViewModelFactoryProvider(fragment, lazyOwner, 5)).value
            }
            else -> {
                val owner = fragment.statusViewModelLazy.value.logbookGraphOwner()
                val ownerProducer = NavBackStackEntryProducer(owner, 6, fragment)
                val lazyOwner = lazy(ownerProducer)
                val factoryLiveData = BackStackViewModelProvider(lazyOwner, 6)
                fragment.createViewModelLazy(LogBookStatusViewModel::class, factoryLiveData, BackStackViewModelFactoryProvider(fragment, lazyOwner, 6)).value
            }
        }
    }

}
