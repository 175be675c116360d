/*
 * Three function objects of arity three keep the receiver given at construction and forward each
 * call to it. The first passes error-view setup to the picker adapter. The second posts the
 * clicked item to the fragment's view model and then pops the navigation back stack. The third
 * reloads the view model for some state-card actions. Each invoke casts the stored receiver back
 * to its real type and returns Unit, which fits Function3's Any? result.
 */
package app.pickers.simplelist

import androidx.navigation.fragment.NavHostFragment
import app.common.ErrorLogger
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerAdapter
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerFragment
import errors.ErrorStatus
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

// SimpleListPickerAdapter::genericErrorViews(Lcom/syleno/enduser/ui/base/adapter/recycler_view/state/GenericStateCardErrorViews;Lcom/syleno/enduser/ui/base/adapter/recycler_view/state/GenericStateCardErrorViews;Lcom/syleno/enduser/network/base/NetworkState;)V
class GenericErrorViewsFunction(receiver: SimpleListPickerAdapter<*, *>) : FunctionReferenceImpl(3, receiver, SimpleListPickerAdapter::class.java, "genericErrorViews", "genericErrorViews(Lcom/syleno/enduser/ui/base/adapter/recycler_view/state/GenericStateCardErrorViews;Lcom/syleno/enduser/ui/base/adapter/recycler_view/state/GenericStateCardErrorViews;Lcom/syleno/enduser/network/base/NetworkState;)V", 0), Function3<GenericStateCardErrorViews, GenericStateCardErrorViews, ErrorStatus?, Any?> {
    /**
     * A null status in p2 is passed on unchanged, and the adapter's method decides what to show
     * for it.
     */
    override fun invoke(p0: GenericStateCardErrorViews, p1: GenericStateCardErrorViews, p2: ErrorStatus?): Any? {
        (receiver as SimpleListPickerAdapter<*, *>).genericErrorViews(p0, p1, p2)
        return Unit
    }
}

// Stores the picked item in the view model and leaves the picker.
class SimpleClickListenerFunction(receiver: SimpleListPickerFragment) : FunctionReferenceImpl(3, receiver, SimpleListPickerFragment::class.java, "simpleClickListener", "simpleClickListener(ILjava/lang/Object;Lcom/syleno/enduser/ui/screens/pickers/simple_list/SimpleListClickAction;)V", 0), Function3<Int, Any, SimpleListClickAction?, Any?> {
    /**
     * Only the item p1 is used; the position p0 and the action p2 are ignored, so every click on a
     * row selects it.
     */
    override fun invoke(p0: Int, p1: Any, p2: SimpleListClickAction?): Any? {
        val fragment = receiver as SimpleListPickerFragment
        val viewModel = fragment.viewModel
        try {
            // postValue hands the value to the main thread later, so observers of selectedItem may
            // see it only after the back stack has been popped below.
            viewModel.selectedItem.postValue(p1)
        } catch (e: ClassCastException) {
            // A ClassCastException is logged instead of thrown, and the picker still closes
            // without a selection.
            ErrorLogger.log(e)
        }
        // This runs whether or not posting succeeded.
        NavHostFragment.findNavController(fragment).popBackStack()
        return Unit
    }
}

class GenericStateClickListenerFunction(receiver: SimpleListPickerFragment) : FunctionReferenceImpl(3, receiver, SimpleListPickerFragment::class.java, "genericStateClickListener", "genericStateClickListener(ILcom/syleno/enduser/ui/base/adapter/recycler_view/state/GenericStateCard;Lcom/syleno/enduser/ui/base/adapter/recycler_view/state/GenericCardStateClickAction;)V", 0), Function3<Int, Any, GenericCardStateClickAction?, Any?> {
    override fun invoke(p0: Int, p1: Any, p2: GenericCardStateClickAction?): Any? {
        val fragment = receiver as SimpleListPickerFragment
        // Only the first two state actions reload the list.
        val ordinal = p2?.ordinal
        // A null action gives a null ordinal, so a click without an action never reloads.
        if (ordinal == 0 || ordinal == 1) {
            fragment.viewModel.reload()
        }
        return Unit
    }
}
