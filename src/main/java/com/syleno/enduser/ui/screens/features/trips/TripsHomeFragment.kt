/*
 * Runs the trips home screen: a tabbed two-page pager, a searchable vehicle list and the dialogs
 * that guard unsaved trip edits. All state lives in the TripListViewModel scoped to the trips
 * navigation graph, so other fragments of that graph share its vehicle, date range and pending
 * edits. onCreated wires binding, pager, tabs, vehicle list, observers, click actions and fragment
 * result listeners, and onDestroyView detaches the pager adapter and the search watcher again. A
 * vehicle is chosen through openVeldeRex and lands in onVehicleSelected.
 */
package com.syleno.enduser.ui.screens.features.trips

import infodialog.InfoDialog

import android.os.Bundle

import trips.TripsBackPressedCallback
import trips.TripsPages
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetList
import trips.TripsNavigationClick
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import com.google.android.material.tabs.TabLayoutMediator

import ct.utils.navigation.wrappers.NavLocalDateTime

import app.databinding.TripListBinding2

import dialogs.prepareDialog

import navigation.navigateSafely

import pager.TripsPagerAdapter

import tabs.TabTitleStrategy

import trips.ActionToVehiclePicker
import com.syleno.enduser.ui.base.BaseBindingFragment
import trips.TripsHomeClickAction
import app.trips.TripsHomeHandler
import trips.TripsHomeObserver
import trips.TripsHomeResultListener
import trips.TripsVehicleListAdapter
import trips.VehicleSelectionCallback

import util.localizedString
import util.setOnClick

/*
Track & manage trips for the selected vehicle
 */
class TripsHomeFragment : BaseBindingFragment<TripListBinding2>(),
    TripsHomeHandler {
    lateinit var tripsVehicleListAdapter: TripsVehicleListAdapter

    override val layoutRes: Int
        get() = R.layout.fragment_trips

    // Shared by the fragments of the trips navigation graph
    private val sharedViewModel: TripListViewModel by hiltNavGraphViewModels(R.id.nav_graph_trips)

    val screenCode = 7
    /**
     * Must equal the request key given to prepareDialog in createCancelNoteUpdateDialog, or the
     * listener registered in onCreated never receives the dialog's answer.
     */
    val confirmCancelNoteUpdateKey = "CONFIRM_CANCEL_NOTE_UPDATE"
    val unsavedLogbookWarningKey = "UNSAVED_LOGBOOK_WARNING"

    /**
     * The base class gets the same graph-scoped instance the binding uses, not a fragment-local
     * one.
     */
    override val viewModel: BaseViewModel get() = getTripListViewModel()

    override fun onCreated(firstOpen: Bundle?){
        initToolbar( R.string.trips_by_vehicle, binding.toolbar )

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = getTripListViewModel()
        binding.handler = this

        // Page order fixes the tab positions: dayPage is position 0, listPage position 1;
        // TabTitleStrategy reads titles from this same adapter.
        val _viewPagerAdapter = TripsPagerAdapter( childFragmentManager, viewLifecycleOwner.lifecycle, arrayListOf(
            TripsPages.dayPage, TripsPages.listPage
        ))

        // tabs
        binding.viewPager.apply {
            isUserInputEnabled = true
            // With two pages, keeping one offscreen page means both pages stay created while the
            // user swipes.
            offscreenPageLimit = 1
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = _viewPagerAdapter
        }
        // bind adapter
        TabLayoutMediator( binding.tabLayout, binding.viewPager, TabTitleStrategy( _viewPagerAdapter, 12, this ) ).attach()

        tripsVehicleListAdapter = TripsVehicleListAdapter( VehicleSelectionCallback( this ) )
        binding.rvVehicles.apply{
            // Don't animate item changes
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            adapter = tripsVehicleListAdapter
        }

        // The watcher belongs to the view model and outlives this view, so onDestroyView must
        // remove it before the next view adds it again.
        binding.etSearch.addTextChangedListener( getTripListViewModel().searchTextWatcher )

        // One observer class told apart by its second argument (0 to 3); all are tied to
        // viewLifecycleOwner, so they stop with the view.
        getTripListViewModel().vehicleList.observe( viewLifecycleOwner, TripsHomeObserver( this, 0 ) )
        // searchQuery is a StateFlow, so it is turned into LiveData to follow the view lifecycle
        // like the others.
        getTripListViewModel().searchQuery.asLiveData().observe( viewLifecycleOwner, TripsHomeObserver( this, 1 ) )
        getTripListViewModel().isLoading.observe( viewLifecycleOwner, TripsHomeObserver( this, 2 ) )
        getTripListViewModel().uiEvent.observe( viewLifecycleOwner, TripsHomeObserver( this, 3 ) )

        binding.ivClear.setOnClick( TripsHomeClickAction( this, 0 ) )
        binding.toolbar.setOnClick( TripsHomeClickAction( this, 1 ) )
        binding.rootView.setOnClick( TripsHomeClickAction( this, 2 ) )

        binding.toolbar.setNavigationOnClickListener( TripsNavigationClick( 3, this ) )

        activity?.onBackPressedDispatcher?.addCallback( this, TripsBackPressedCallback( 4, this ) )

        // Results arrive on parentFragmentManager, the manager the cancel dialog is prepared with.
        setFragmentResultListener( confirmCancelNoteUpdateKey, TripsHomeResultListener( this, 0 ) )
        setFragmentResultListener( unsavedLogbookWarningKey, TripsHomeResultListener( this, 1 ) )
        setFragmentResultListener( "UNSAVED_DATA_CHANGE_WARNING", TripsHomeResultListener( this, 2 ) )
    }

    override fun onDestroyView(){
        // The adapter was built with this view's lifecycle, so the pager must let go of it before
        // the view is gone.
        binding.viewPager.adapter = null
        binding.etSearch.onFocusChangeListener = null
        binding.etSearch.removeTextChangedListener(getTripListViewModel().searchTextWatcher)
        super.onDestroyView()
    }

    fun createCancelNoteUpdateDialog(): InfoDialog =
        prepareDialog( InfoDialog(),
            parentFragmentManager, confirmCancelNoteUpdateKey, false
        ).apply { setMessage( localizedString( R.string.confirm_cancel_notes_update, null ) ) }
            .apply { setNegativeText( localizedString( R.string.Cancel, null ) ) }
            .apply { setPositiveText( localizedString( R.string.Continue, null ) ) }
            .apply { setDismissible( true ) }

    fun getTripListViewModel(): TripListViewModel = sharedViewModel

    /**
     * True as soon as updateTripNotes has stored any edited trip; an empty map means nothing to
     * lose.
     */
    fun hasUnsavedChanges(): Boolean = !getTripListViewModel().unsavedChanges.value.isEmpty()

    // Open the vehicle picker with the current selection
    fun openVeldeRex() {
        val navController = findNavController()
        val directions = ActionToVehiclePicker()
        val arguments = directions.arguments
        // Passes the current choices on; with no range chosen, or an open end, the date arguments
        // are null.
        arguments["preSelectVehicle"] = getTripListViewModel().selectedVehicle.value
        arguments["preSelectStartDate"] = getTripListViewModel().selectedDateRange.value?.first?.let { NavLocalDateTime(it) }
        arguments["preSelectEndDate"] = getTripListViewModel().selectedDateRange.value?.second?.let { NavLocalDateTime(it) }
        arguments["veldeRexTitle"] = localizedString( R.string.Vehicle_List, null )
        arguments["toolbarTitle"] = localizedString( R.string.back, null )
        navigateSafely( navController, directions, null, null )
    }

    // from bottom sheet.
    fun onVehicleSelected(specifiedVehicle: FleetList) {
        // The stored vehicle is looked up again by id in the fleet model rather than taking the
        // passed object; no match or no model leaves the selection null.
        val model = getTripListViewModel()
        // Update selected vehicle
        model._selectedVehicle.value =
            DataHelper.getInstance().getFleetListModel()?.fleetlist
                ?.firstOrNull { fleet -> fleet.id == specifiedVehicle.id }

        // The no-signal flag comes from the passed object, not from the looked-up one.
        getTripListViewModel().isSelectedVehicleNoSignal = specifiedVehicle.isNoSignal
        // Setting the text also runs the attached searchTextWatcher, so the search query follows
        // the chosen registration.
        binding.etSearch.setText( specifiedVehicle.registration )

        getTripListViewModel().isLoading.value = false

        binding.etSearch.clearFocus()
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
