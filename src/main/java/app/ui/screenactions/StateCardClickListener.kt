/*
 * Click listener for a state card's two buttons. It forwards to the shared callback with index 0,
 * the card held in the shared Ref at click time, and an action chosen by kind: EMPTY_CONTENT_BTN
 * for kind 0 and ERROR_BTN for any other kind.
 */
package app.ui.screenactions

import android.view.View
import kotlin.jvm.internal.Ref
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard

class StateCardClickListener(
    val clickListener: Function3<@ParameterName(name = "index") Int?, @ParameterName(name = "clickItem") GenericStateCard?, @ParameterName(name = "clickAction") GenericCardStateClickAction, Unit>,
    val genericStateCard: Ref.ObjectRef<GenericStateCard?>,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The index is always 0, whichever button is clicked.
            0 -> clickListener.invoke(0, genericStateCard.element, GenericCardStateClickAction.EMPTY_CONTENT_BTN)
            else -> clickListener.invoke(0, genericStateCard.element, GenericCardStateClickAction.ERROR_BTN)
        }
    }
}
