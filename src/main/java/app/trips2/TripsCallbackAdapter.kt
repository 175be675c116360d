/*
 * Routes callbacks from the trips list and its state card to handlers on TripsFragment, and the
 * kind given at construction picks the handler. TripsFragment builds one instance per callback
 * slot and passes itself as receiver. Each invoke call casts its three untyped arguments to the
 * types its kind expects, so a caller passing other types gets a ClassCastException. Header kinds
 * go through dispatch to the fragment's full-day dialog. Trip actions drive the shared view
 * models, navigation and a delete dialog, and the fallback kind rewrites error or empty-state
 * views.
 */
package app.trips2

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.core.os.bundleOf

import com.syleno.enduser.ui.screens.features.trips.tabs.detail.TripsDayHeaderVM
import com.syleno.mantelematics.R

import ct.utils.strings.StringRef

import infodialog.InfoDialog

import enums.EnumOrdinals

import helpers.ResourceRefFactory
import androidx.navigation.fragment.NavHostFragment


import androidx.navigation.ActionOnlyNavDirections
import navigation.NavigationHelper

import errors.ErrorStatus

import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews

import app.ui.fadeInAndShow
import app.ui.fadeOutAndHide

/**
 * Extending Function3 lets an instance stand wherever a three-argument lambda is expected. The
 * receiver is typed Any and cast on use: kinds 0 to 3 need a TripsFragment, while the fallback
 * kind never touches it.
 */
class TripsCallbackAdapter(val kind: Int, private val receiver: Any) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Delegates to the companion function, which opens a dialog only for DAY_BTN_FULL_DAY and
     * ignores every other button type.
     */
    fun dispatch(position: Int, vm: TripsDayHeaderVM, action: DayButtonType) {
        TripsFragment.showFullDayDialog(receiver as TripsFragment, vm, action)
    }

    /**
     * Kinds 0 and 2 send header clicks to the full-day dialog, 1 handles trip actions and 3
     * handles state-card clicks. Any other kind reads the arguments as error views, default views
     * and a nullable ErrorStatus. The result is always Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                dispatch((p1 as Number).toInt(), p2 as TripsDayHeaderVM, p3 as DayButtonType)
                return Unit
            }

            1 -> {
                (p1 as Number).toInt()
                val tripVM = p2 as TripVM
                val action = p3 as TripItemType
                val fragment = receiver as TripsFragment
                // This branches on the ordinal, so reordering TripItemType constants changes
                // which branch runs. Each handled branch hides the trip action menu at the end.
                // Ordinals above 3 do nothing and leave the menu open.
                when (action.ordinal) {
                    0 -> {
                        fragment.tripListViewModel.tripActionsVisible.value = false
                    }

                    1 -> {
                        val trip = tripVM.trip
                        // Asks the view model to load this trip by vehicle and time window. The
                        // TripsFragmentCallback built here is handed over for the view model to
                        // call, so what happens with the result lives in that class.
                        fragment.tripListViewModel.loadTrip(
                            trip.vehicleId,
                            trip.startTime,
                            trip.endTime,
                            TripsFragmentCallback(fragment, 1),
                        )
                        fragment.tripListViewModel.tripActionsVisible.value = false
                    }

                    2 -> {
                        val trip = tripVM.trip
                        // The trip goes into the graph-scoped AddNotesViewModel before navigating
                        // because the directions carry no arguments, so that view model is the
                        // only place this code leaves the selected trip.
                        fragment.addNotesViewModel.setTrip(trip)
                        NavigationHelper.navigate(
                            NavHostFragment.findNavController(fragment),
                            ActionOnlyNavDirections(R.id.action_tripsFragment_to_addnotes),
                            null,
                            null,
                        )
                        fragment.tripListViewModel.tripActionsVisible.value = false
                    }

                    3 -> {
                        val trip = tripVM.trip
                        // Attached under deleteEntryDialogKey, the same string TripsFragment
                        // passes to setFragmentResultListener together with TripsResultListener
                        // kind 0.
                        val dialog = InfoDialog().attachTo(
                            fragment.parentFragmentManager,
                            fragment.deleteEntryDialogKey,
                        )
                        dialog.setTitle(StringRef(R.string.lbl_logbook_entry))
                        InfoDialog.putDefaultStyle(dialog)
                        dialog.setAutoCancel(true)
                        dialog.setMessage(StringRef(R.string.lbl_delete_this_entry))
                        dialog.setSecondButtonText(StringRef(R.string.Cancel))
                        dialog.setFirstButtonText(StringRef(R.string.yes))
                        val resultKey = fragment.deleteEntryResultKey
                        // The trip rides in the relay bundle under deleteEntryResultKey; bundleOf
                        // throws IllegalArgumentException if Trip is not a type a Bundle can hold.
                        dialog.setRelayResult(bundleOf(resultKey to trip))
                        dialog.setBtnsAllCaps(true)
                        dialog.show(fragment.parentFragmentManager, resultKey)
                        fragment.tripListViewModel.tripActionsVisible.value = false
                    }
                }
                return Unit
            }

            2 -> {
                dispatch((p1 as Number).toInt(), p2 as TripsDayHeaderVM, p3 as DayButtonType)
                return Unit
            }

            3 -> {
                (p1 as Number).toInt()
                p2 as GenericStateCard
                val action = p3 as GenericCardStateClickAction
                val fragment = receiver as TripsFragment
                val ordinal = action.ordinal
                // Ordinals 0 and 1 share one handler. Job.start only launches a job that was
                // created lazily and never started; for a job that already started or completed it
                // returns false and does nothing, and a null job is skipped.
                if (ordinal == 0 || ordinal == 1) {
                    val model = fragment.tripListViewModel
                    val loadJob = model.loadJob
                    if (loadJob != null && !loadJob.isActive()) {
                        val job = model.loadJob
                        if (job != null) {
                            job.start()
                        }
                    }
                }
                return Unit
            }

            else -> {
                // Both views arguments share one type: p1 is used for the empty-trips layout and
                // p2 for the error message, while p3 may be null.
                val errorViews = p1 as GenericStateCardErrorViews
                val defaultViews = p2 as GenericStateCardErrorViews
                val networkState = p3 as ErrorStatus?
                val status = if (networkState != null) networkState.status else 0
                val branch = if (status == 0) {
                    -1
                } else {
                    // Any non-zero status is turned into an ordinal and looked up in
                    // NetworkStateMappings.mapping; only results 1 and 2 have handlers below, and
                    // any other value changes nothing.
                    NetworkStateMappings.mapping[EnumOrdinals.ordinalOf(status)]
                }
                if (branch == 1) {
                    defaultViews.title.fadeOutAndHide(null)
                    val message = defaultViews.message
                    if (message != null) {
                        var text: String? = null
                        val context = message.context
                        if (context != null) {
                            // networkState cannot be null here, since branch 1 needs a non-zero
                            // status and a null state gives 0. Without a context the text stays
                            // null and the message is cleared.
                            text = networkState!!.getErrorMessage().getString(context.resources)
                        }
                        message.text = text
                    }
                } else if (branch == 2) {
                    val title = errorViews.title
                    if (title != null) {
                        // TextView.setTextSize(float) takes sp, so the title becomes 28sp and the
                        // message below 16sp.
                        title.textSize = 28f
                        val ref = ResourceRefFactory.fromRes(R.string.trips_empty_trips_title, null)
                        title.text = ref.getString(title.resources)
                    }
                    val message = errorViews.message
                    if (message != null) {
                        message.textSize = 16f
                        val ref = ResourceRefFactory.fromRes(R.string.trips_empty_trips_message, null)
                        message.text = ref.getString(message.resources)
                    }
                    val image = errorViews.image
                    if (image != null && title != null && message != null) {
                        // Chain image, title and message vertically
                        val titleParams = title.layoutParams as ConstraintLayout.LayoutParams
                        // In these params -1 is ConstraintLayout's UNSET, which drops the old
                        // constraint, and 0 is PARENT_ID; the chain runs parent top, image, title,
                        // message, parent bottom.
                        titleParams.bottomToTop = message.id
                        titleParams.topToBottom = image.id
                        titleParams.topToTop = -1
                        title.layoutParams = titleParams
                        val messageParams = message.layoutParams as ConstraintLayout.LayoutParams
                        messageParams.topToBottom = title.id
                        messageParams.bottomToTop = -1
                        messageParams.bottomToBottom = 0
                        message.layoutParams = messageParams
                        val imageParams = image.layoutParams as ConstraintLayout.LayoutParams
                        imageParams.bottomToTop = title.id
                        imageParams.topToBottom = -1
                        imageParams.topToTop = 0
                        // Chain style is read from the chain head, the topmost view, so it is set
                        // on the image; 2 is CHAIN_PACKED, which keeps the three views together as
                        // one centred group.
                        imageParams.verticalChainStyle = 2
                        image.layoutParams = imageParams
                    }
                    if (image != null) {
                        image.setImageResource(2131231106)
                    }
                    title.fadeInAndShow(null)
                    image.fadeInAndShow(null)
                    message.fadeInAndShow(null)
                    // Title, image and message fade in while the action view fades out, so the
                    // empty state shows no action view.
                    errorViews.actionView.fadeOutAndHide(null)
                }
                return Unit
            }
        }
    }
}
