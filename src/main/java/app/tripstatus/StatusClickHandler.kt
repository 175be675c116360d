/*
 * Dispatches three-argument click callbacks according to the kind number given at construction,
 * casting the arguments and the receiver to the types that kind expects. A receiver or argument of
 * another type makes the cast throw. The last branch does not use the receiver at all. It reads
 * the second argument as the views to update and the third as their status.
 */
package app.tripstatus

import app.ui.fadeOutAndHide
import errors.ErrorStatus
import com.syleno.enduser.network.base.Status
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusFragment

/**
 * kind 0: status item click on [LogBookStatusFragment],
 * kind 1: generic state card click on [LogBookStatusFragment],
 * any other kind: updates the error views of [TripStatusAdapter].
 */
class StatusClickHandler(private val kind: Int, private val receiver: Any) :
    (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val _p1 = p1
        val _p2 = p2
        val _p3 = p3

        when (kind) {
            0 -> {
                // The first argument is not read for kinds 0 and 1, and the cast action is not
                // used here.
                val statusItem: TripTypeStatusState = _p2 as TripTypeStatusState
                val statusAction: StatusClickAction = _p3 as StatusClickAction
                val function: LogBookStatusFragment = receiver as LogBookStatusFragment

                function.getStatusViewModel().updateStatus(statusItem)
            }

            1 -> {
                val card: GenericStateCard = _p2 as GenericStateCard
                val cardAction: GenericCardStateClickAction = _p3 as GenericCardStateClickAction
                val function2: LogBookStatusFragment = receiver as LogBookStatusFragment
                // The first and second card actions both clear the trip by passing null. Any other
                // ordinal does nothing.
                if (cardAction.ordinal == 0) function2.getStatusViewModel().updateTrip(null)
                else if (cardAction.ordinal == 1) function2.getStatusViewModel().updateTrip(null)
            }

            else -> {
                // Both view arguments are cast, but only targetViews is changed.
                val errorViews: GenericStateCardErrorViews = _p1 as GenericStateCardErrorViews
                val targetViews: GenericStateCardErrorViews = _p2 as GenericStateCardErrorViews
                val state: ErrorStatus? = _p3 as ErrorStatus?
                if (state != null && state.errorState) {
                    targetViews.progressView.fadeOutAndHide(null)
                    val messageView = targetViews.messageView
                    if (messageView != null) {
                        messageView.text =
                            messageView.context?.let { state.errorMessage.getString(it.resources) }
                    }
                }
            }
        }
    }
}
