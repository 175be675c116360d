/*
 * A single listener type serves two callbacks, chosen by the kind fixed at construction. Reading
 * adapterLazy.value creates the adapter on first use.
 */
package app.pickers.simplelist

import androidx.navigation.fragment.NavHostFragment
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// kind 0: back press leaves the picker; otherwise the received list is handed to SimpleListPickerAdapter::setList(Ljava/util/List;)V
class SimpleListPickerListener(
    private val fragment: SimpleListPickerFragment,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> NavHostFragment.findNavController(fragment).popBackStack()
            else -> {
                // p1 must be a non-null List, because a null or other value fails at this cast;
                // element types are not checked.
                @Suppress("UNCHECKED_CAST")
                fragment.adapterLazy.value.setList(p1 as List<Any>)
            }
        }
    }
}
