/*
 * Hosts the trips list screen. onCreated sets up the RecyclerView, adds a sticky-header decoration
 * and points the adapter's click callbacks at TripsCallbackAdapter instances. It also subscribes
 * to the trip event stream, the add-notes save state and the two dialog results. The three view
 * models are resolved lazily from the trips navigation graph's back stack entry, so they outlive
 * this fragment's view, and tripAdapter must be assigned before onCreated reads it.
 */
package app.trips2

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import app.databinding.AlertsListBinding


import app.forms.SwitchingLambda

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel
import com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel
import com.syleno.enduser.ui.screens.features.trips.tabs.detail.TripsDayHeaderVM
import com.syleno.mantelematics.R

import ct.utils.strings.StringRef

import ui.core.EnumNames

import infodialog.InfoDialog

import androidx.lifecycle.asLiveData

import app.common.EventObserver
import app.common.FragmentResultHelper

import navgraph.BackStackEntryProducer
import navgraph.ViewModelFactoryProducer
import navgraph.ViewModelStoreProducer

import observers.LiveDataObserver

import app.ui.sticky.HeaderListener
import app.ui.sticky.StickyHeaderDecoration

class TripsFragment : HiltBindingFragment<AlertsListBinding>() {
    override val layoutRes: Int
        get() = R.layout.fragment_trips_tab

    // View models are scoped to the trips navigation graph back stack entry
    val tripListViewModel: TripListViewModel by run {
        // lazy defers finding the graph's back stack entry until the view model is first read
        // rather than at construction.
        val backStackEntry = lazy(BackStackEntryProducer(R.id.nav_graph_trips, 8, this))
        FragmentResultHelper.createViewModelLazy(
            this,
            TripListViewModel::class,
            ViewModelStoreProducer(backStackEntry, 8),
            ViewModelFactoryProducer(this, backStackEntry, 8)
        )
    }

    /**
     * Same pattern as tripListViewModel on the same graph entry, so all three view models live in
     * that entry's store.
     */
    val addNotesViewModel: AddNotesViewModel by run {
        val backStackEntry = lazy(BackStackEntryProducer(R.id.nav_graph_trips, 9, this))
        FragmentResultHelper.createViewModelLazy(
            this,
            AddNotesViewModel::class,
            ViewModelStoreProducer(backStackEntry, 9),
            ViewModelFactoryProducer(this, backStackEntry, 9)
        )
    }

    val logBookStatusViewModel: LogBookStatusViewModel by run {
        val backStackEntry = lazy(BackStackEntryProducer(R.id.nav_graph_trips, 10, this))
        FragmentResultHelper.createViewModelLazy(
            this,
            LogBookStatusViewModel::class,
            ViewModelStoreProducer(backStackEntry, 10),
            ViewModelFactoryProducer(this, backStackEntry, 10)
        )
    }

    override val viewModel: BaseViewModel
        get() = tripListViewModel


    /**
     * Dialog keys are used when attaching or creating a dialog and for setFragmentResultListener;
     * result keys name the bundle entry holding the item and serve as the tag in show.
     */
    val deleteEntryDialogKey = "DELETE_ENTRY_LOG_DIALOG"
    val deleteEntryResultKey = "DELETE_ENTRY_LOG_DIALOG_RESULT"

    val fullDayWarnDialogKey = "FULL_DAY_WARN_DIALOG"
    val fullDayWarnResultKey = "FULL_DAY_WARN_DIALOG_RESULT"

    /**
     * Must be assigned before onCreated runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tripAdapter: TripsDayAdapter

    override fun onCreated(savedInstanceState: Bundle?) {
        val recyclerView = binding.recycleviewTripList
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = tripAdapter
        // Skips adding when a decoration is already present, so a repeated onCreated on the same
        // view doesn't stack a second sticky header.
        if (binding.recycleviewTripList.itemDecorationCount <= 0) {
            val adapter = tripAdapter
            // Clicks on the sticky header use kind 0, which takes the same full-day dialog path as
            // kind 2 on the adapter's own header rows.
            val headerClick = TripsCallbackAdapter(0, this)
            binding.recycleviewTripList.addItemDecoration(
                StickyHeaderDecoration(
                    binding.recycleviewTripList,
                    SwitchingLambda(14, adapter),
                    listOf(HeaderListener(MultiCaseLambda(adapter, 0, headerClick)))
                )
            )
        }

        val adapter = tripAdapter
        // Reassigned on each onCreated so the callbacks point at this fragment instance.
        adapter.onTripClick = TripsCallbackAdapter(1, this)
        adapter.onHeaderClick = TripsCallbackAdapter(2, this)
        adapter.onStateClick = TripsCallbackAdapter(3, this)

        EventObserver.observeEvent(this, tripListViewModel.trips, TripsListHandler(this))

        // Observed with viewLifecycleOwner, so collection stops when the view is destroyed and
        // starts again with the next view.
        addNotesViewModel.saveStateFlowReadOnly.asLiveData()
            .observe(viewLifecycleOwner, LiveDataObserver(24, SwitchingLambda(13, this)))

        // Both dialog results go to TripsResultListener, kind 0 for the delete dialog and kind 1
        // for the full-day warning.
        setFragmentResultListener(deleteEntryDialogKey, TripsResultListener(this, 0))
        setFragmentResultListener(fullDayWarnDialogKey, TripsResultListener(this, 1))
    }

    override fun onDestroyView() {
        // tripAdapter outlives the view; detaching it unregisters the RecyclerView as the
        // adapter's observer so the old view tree isn't held.
        binding.recycleviewTripList.adapter = null
        super.onDestroyView()
    }

    companion object {
        const val defaultFlag = 0

        @JvmStatic
        fun showFullDayDialog(
            m: TripsFragment,
            vm: TripsDayHeaderVM,
            action: DayButtonType
        ) {
            when (action) {
                DayButtonType.DAY_BTN_FULL_DAY -> {
                    val dialogKey = m.fullDayWarnDialogKey
                    val dialog = EnumNames.showDialog(InfoDialog(), m.parentFragmentManager, dialogKey, true)
                    dialog.setMessage(StringRef(R.string.trips_dialog_content_full_day))
                    dialog.setFirstButtonText(StringRef(R.string.Ok))
                    dialog.setSecondButtonText(StringRef(R.string.Cancel))
                    // The clicked day's header VM travels under fullDayWarnResultKey; bundleOf
                    // throws IllegalArgumentException for a type a Bundle cannot hold.
                    dialog.setRelayResult(bundleOf(m.fullDayWarnResultKey to vm))
                    dialog.setBtnsAllCaps(true)
                    dialog.show(m.parentFragmentManager, dialogKey)
                }

                else -> {}
            }
        }
    }
}
