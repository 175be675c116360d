package app.pickers.simplelist

import app.carbonfootprint.BackStackViewModelProvider
import app.carbonfootprint.ComponentFactory
import app.carbonfootprint.ViewModelStoreProvider
import app.common.FragmentResultHelper
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerFragment
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SimpleListPickerViewModelFactory(
    private val fragment: SimpleListPickerFragment,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kind 0 returns the picker argument; any other kind returns a lazy view model.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return fragment.argsLazy.value.getPickerArgument()
            else -> {
                // The view model is scoped to the navigation graph given by the arguments.
                val navGraphId = fragment.argsLazy.value.getNavGraphId()
                val ownerProvider = BackStackViewModelProvider(navGraphId, 22, fragment)
                // The back stack owner is resolved lazily and this one lazy is shared by the store
                // provider and the factory, so both use the same entry, looked up once.
                val owner = lazy(ownerProvider)
                val storeProvider = ViewModelStoreProvider(owner, 22)
                return FragmentResultHelper.createViewModelLazy(fragment, SimpleListPickerViewModel::class, storeProvider, ComponentFactory(fragment, owner, 22))
            }
        }
    }
}
