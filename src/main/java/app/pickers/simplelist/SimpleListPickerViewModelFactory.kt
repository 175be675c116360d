package app.pickers.simplelist

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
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
            0 -> return fragment.argsLazy.value
            else -> {
                // The view model is scoped to the navigation graph given by the arguments.
                val navGraphId = fragment.argsLazy.value.graphOwner
                // The graph's back-stack entry is looked up once, on first use, and gives both the
                // store and the factory, so the screen that opened the picker shares this model.
                return fragment.hiltNavGraphViewModels<SimpleListPickerViewModel>(navGraphId)
            }
        }
    }
}
