/*
 * Routes the trips screen's list callbacks to the fragment and styles the error and empty state
 * views. One class serves three kinds: kind 0 handles a click on a trip card, kind 1 handles a
 * click on a generic state card, and any other kind fills in error or empty views from an
 * ErrorStatus. Kinds 0 and 1 cast the receiver to TripsTabFragment and act through its view
 * models, so those kinds need the fragment as receiver. The remaining kind never reads the
 * receiver.
 */
package app.trips3

import androidx.constraintlayout.widget.ConstraintLayout

import app.common.ComposeUtils
import app.common.ResourceStrings
import errors.ErrorStatus
import errors.Status
import app.trips.ActionTripsFragmentToLogbookStatusFragmentArgs
import app.ui.LayoutUtils
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews
import app.ui.screenactions.ScreenActionHandler
import util.AppUtils
import app.util2.AnalyticsTracker

import com.syleno.enduser.data.trips.Trip
import com.syleno.mantelematics.R

internal class TripsClickCallbacks(private val kind: Int, private val receiver: Any) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?) {
        // 0: trip item clicks, 1: state card clicks, otherwise: error/empty state views
        when (this.kind) {
            // Arguments arrive untyped, so each cast throws if a caller passes a different type;
            // the position comes through Number because the argument is Any?.
            0 -> tripsListAdapterClick((obj as Number).toInt(), obj2 as Trip, obj3 as CardAction)
            1 -> genericStateClickListener((obj as Number).toInt(), obj2 as GenericStateCard, obj3 as GenericCardStateClickAction)
            else -> genericErrorViews(obj as GenericStateCardErrorViews, obj2 as GenericStateCardErrorViews, obj3 as ErrorStatus?)
        }
    }

    private fun tripsListAdapterClick(position: Int, trip: Trip, clickAction: CardAction) {
        val tripsTabFragment = this.receiver as TripsTabFragment
        // This branches on the enum's declaration order, so reordering
        // CardAction changes which branch runs.
        when (clickAction.ordinal) {
            // First action: asks the view model to fetch path data for this trip's vehicle between
            // its start and end time, passing a ScreenActionHandler of kind 12 bound to the
            // fragment, then pushes false to the loader state.
            0 -> {
                tripsTabFragment.tripListViewModel.fetchBulkTripsPaths(
                    trip.vehicleId,
                    trip.startTime,
                    trip.endTime,
                    ScreenActionHandler(12, tripsTabFragment)
                )
                tripsTabFragment.tripListViewModel.loaderCalled.onUpdate(false)
            }

            // Second action: logs an analytics event, stores the trip as the log book status view
            // model's new trip state, and only then navigates, so the trip is already set in the
            // nav-graph-scoped view model when the destination opens.
            1 -> {
                val context = tripsTabFragment.requireContext()
                AnalyticsTracker.logEvent(context, "logYourTripDetails ", "clicked", null)
                tripsTabFragment.logBookStatusViewModel.newTripState(trip)
                AppUtils.navigateToDestination(ComposeUtils.findNavController(tripsTabFragment), ActionTripsFragmentToLogbookStatusFragmentArgs(), null, null)
            }
        }
    }

    private fun genericStateClickListener(position: Int, clickItem: GenericStateCard, clickAction: GenericCardStateClickAction) {
        val tripsTabFragment = this.receiver as TripsTabFragment
        when (clickAction.ordinal) {
            // The first and second actions behave the same: they mark the view model's pending
            // current action as handled, unless there is none or it was handled already.
            0, 1 -> {
                val tripListViewModel = tripsTabFragment.tripListViewModel
                val singleLiveEvent = tripListViewModel.currentAction
                if (singleLiveEvent == null || singleLiveEvent.isHandled()) {
                    return
                }
                val singleLiveEvent2 = tripListViewModel.currentAction
                singleLiveEvent2?.handle()
            }
        }
    }

    /**
     * The first holder is styled for the empty state and the second for the failure state; a null
     * status or any other status leaves both untouched.
     */
    private fun genericErrorViews(emptyStateHolder: GenericStateCardErrorViews, emptyStateHolder2: GenericStateCardErrorViews, networkState: ErrorStatus?) {
        when (networkState?.status) {
            Status.FAILURE -> {
                LayoutUtils.hideWithFadeOut(emptyStateHolder2.tvTitle, null)
                emptyStateHolder2.tvMessage?.let { textView ->
                    val context = textView.context
                    textView.text = if (context != null) {
                        // The message is the error's own text resolved with the view's resources;
                        // a view with no context gets null text.
                        networkState!!.errorMessage.getString(context.resources)
                    } else {
                        null
                    }
                }
            }

            // Empty state: sets the title and message text, at 28 and 16 sp, from the trip string
            // resources, then re-chains the icon, title and message vertically.
            Status.EMPTY -> {
                emptyStateHolder.tvTitle?.let { textView2 ->
                    textView2.textSize = 28.0f
                    textView2.text = ResourceStrings.fromResource(R.string.trips_empty_trips_title, null).getString(textView2.resources)
                }
                emptyStateHolder.tvMessage?.let { textView3 ->
                    textView3.textSize = 16.0f
                    textView3.text = ResourceStrings.fromResource(R.string.trips_empty_trips_message, null).getString(textView3.resources)
                }
                val appCompatImageView = emptyStateHolder.ivIcon
                val textView4 = emptyStateHolder.tvTitle
                val textView5 = emptyStateHolder.tvMessage
                // The constraint rewiring runs only when all three views exist, because each view
                // links to the others' ids.
                if (appCompatImageView != null && textView4 != null && textView5 != null) {
                    val layoutParams = textView4.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomToTop = textView5.id
                    layoutParams.topToBottom = appCompatImageView.id
                    // Here -1 is ConstraintLayout's UNSET and 0 is PARENT_ID, so the title sits
                    // between the icon and the message, and its top is no longer pinned to the
                    // parent.
                    layoutParams.topToTop = -1
                    textView4.layoutParams = layoutParams
                    val layoutParams2 = textView5.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams2.topToBottom = textView4.id
                    layoutParams2.bottomToTop = -1
                    // Message: its top follows the title and its bottom is pinned to the bottom of
                    // the parent.
                    layoutParams2.bottomToBottom = 0
                    textView5.layoutParams = layoutParams2
                    val layoutParams3 = appCompatImageView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams3.bottomToTop = textView4.id
                    layoutParams3.topToBottom = -1
                    layoutParams3.topToTop = 0
                    // Icon: its top is pinned to the parent and its bottom to the title; chain
                    // style 2 is CHAIN_PACKED, so the three views stack as one packed group.
                    layoutParams3.verticalChainStyle = 2
                    appCompatImageView.layoutParams = layoutParams3
                }
                appCompatImageView?.setImageResource(2131231106)
                // The views fade in and the progress view fades out whether or not the re-chaining
                // above ran.
                LayoutUtils.showWithFadeIn(textView4, null)
                LayoutUtils.showWithFadeIn(appCompatImageView, null)
                LayoutUtils.showWithFadeIn(textView5, null)
                LayoutUtils.hideWithFadeOut(emptyStateHolder.emptyStateProgressView, null)
            }

            else -> {
            }
        }
    }
}
