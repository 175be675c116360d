package com.syleno.enduser.ui.screens.features.trips

import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.trips.TripListCollector

import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.FleetVehicleModel
import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler

import events.LiveEvent

import flows.collectIn
import flows.newEventFlow

import app.country.select.ErrorHandlerElement

import java.time.LocalDateTime

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import app.data.DataListener as TripsRepository

import sorting.VehicleComparators

import app.trips.TripResultBuilder
import app.trips.VehicleTimelineLoader
import app.trips.TripNotesSaver
import trips.TripDetailTask
import app.trips.TripListLoadExceptionHandler
import app.trips.TripListRefresher

import app.common.ErrorLogger

/*
Track & manage trips for the selected vehicle
*/
class TripListViewModel(val tripsRepository: TripsRepository) : BaseViewModel() {
    var isSelectedVehicleNoSignal: Boolean = false

    // The currently running trips request, if any
    var selectedTripsResult: Job? = null

    val _selectedVehicle: MutableStateFlow<FleetList?> = MutableStateFlow(null) // For selected vehicle
    val selectedVehicle: MutableStateFlow<FleetList?> = _selectedVehicle

    val _vehicleList: MutableLiveData<ArrayList<FleetList>> = MutableLiveData( arrayListOf() )
    val vehicleList: MutableLiveData<ArrayList<FleetList>> = _vehicleList
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val _selectedDateRange: MutableStateFlow<Pair<LocalDateTime?, LocalDateTime?>?> = MutableStateFlow(null) // Start and end of the selected period
    val selectedDateRange: MutableStateFlow<Pair<LocalDateTime?, LocalDateTime?>?> = _selectedDateRange
    /**
     * LinkedHashMap keeps filter entries in insertion order.
     */
    var tripsFilter: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
    val _tripsPayload: MutableLiveData<Map<String, Any?>?> = MutableLiveData()
    val tripsPayload: MutableLiveData<Map<String, Any?>?> = _tripsPayload

    /**
     * An empty map means nothing is unsaved; hasUnsavedChanges in the fragment tests exactly that.
     */
    val _unsavedChanges: MutableStateFlow<Map<Long, Trip>> = MutableStateFlow( emptyMap() )
    val unsavedChanges: MutableStateFlow<Map<Long, Trip>> = _unsavedChanges

    val _singleTripData: MutableLiveData<Trip?> = MutableLiveData() // Data for selected single trip's details
    val singleTripData: MutableLiveData<Trip?> = _singleTripData

    val _selectedTripID: MutableLiveData<Int?> = MutableLiveData()
    val selectedTripID: MutableLiveData<Int?> = _selectedTripID

    val searchTextWatcher: TripSearchTextWatcher = TripSearchTextWatcher(6, this)

    val searchEvents = newEventFlow()

    val _searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    val searchQuery: MutableStateFlow<String> = _searchQuery

    // Date range and selected vehicle combined into one flow
    val dateRangeAndVehicle = combine(selectedDateRange, selectedVehicle, TripResultBuilder(0, null))

    val _uiEvent = LiveEvent()
    val uiEvent = _uiEvent

    /**
     * The trips of the chosen vehicle and period, or a one-item list with the load state
     * (errors.ErrorStatus: 1 loading, 3 failed, 4 no trips).
     */
    val trips = MutableLiveData<List<Any>?>()

    /** The loaded trips by id; a failed or empty load empties it. */
    var tripsById: MutableMap<Long, Trip> = LinkedHashMap()

    /** Trip edits (type, notes) not saved yet, by trip id: the same map as unsavedChanges. */
    val pendingTripUpdates: MutableStateFlow<Map<Long, Trip>> get() = _unsavedChanges

    /**
     * The filter of the last load (vehicle and period), also published as tripsPayload.
     */
    fun buildFilter(typeId: Int?, start: LocalDateTime?, end: LocalDateTime?): MutableMap<String, Any?> {
        val filter = LinkedHashMap<String, Any?>()
        filter["vehicleId"] = typeId
        filter["startDateTime"] = start
        filter["endDateTime"] = end
        _tripsPayload.value = filter
        return filter
    }

    init {
        // Started from init, so it runs once per view model instance, inside viewModelScope.
        viewModelScope.launch(block = TripListCollector(this, null))

        try {
            // If no fleet model is held yet, nothing is posted and the list stays empty.
            val dataModel: FleetVehicleModel? = DataHelper.getInstance().getFleetListModel()
            if (dataModel != null) {
                // Copied into a new list so sorting by VehicleComparators.DEFAULT leaves the
                // model's own list order untouched.
                val list = ArrayList<FleetList>()
                list.addAll(dataModel.fleetlist)
                list.sortWith(VehicleComparators.DEFAULT)
                // postValue delivers later on the main thread, so observers first see the initial
                // empty list.
                vehicleList.postValue(list)
            }
        } catch (e: Exception) {
            // On failure the vehicle list stays empty and the exception is only reported.
            ErrorLogger.report(e)
        }

        // Collection runs in viewModelScope and stops when the view model is cleared.
        collectIn(searchEvents, viewModelScope, TripSearchCollector(9, this))
    }

    /**
     * Cancels a still-running trips request before starting the next, so an earlier vehicle or
     * date range stops loading once a newer one is asked for.
     */
    fun updateDatetimeRangeAndRefreshTrips(startDateTime: LocalDateTime, endDateTime: LocalDateTime, selectedVehicle: FleetList) {
        if (selectedTripsResult?.isActive == true) {
            selectedTripsResult?.cancel()
        }

        val job = processTripsAPIResponse(
            selectedVehicle.id, startDateTime, endDateTime
        )
        // The job is stored before start() so a call arriving while it runs can cancel it. It is
        // created lazy, so without start() nothing would load.
        this.selectedTripsResult = job
        job.start()
        // The state card's retry runs this load again.
        currentAction = app.trips.PendingAction { updateDatetimeRangeAndRefreshTrips(startDateTime, endDateTime, selectedVehicle) }
    }

    fun updateTrip(tripId: Int?, firstValue: String?, secondValue: String?, onComplete: () -> Unit) {
        viewModelScope.launch(
            ErrorHandlerElement(true, this, true, 12),
            CoroutineStart.DEFAULT,
            TripListRefresher(true, this, null, this, tripId, firstValue, secondValue, onComplete)
        )
    }

    // Hit the server for trips data; the returned job starts lazily
    fun processTripsAPIResponse(vehicleId: Int?, startDateTime: LocalDateTime, endDateTime: LocalDateTime) : Job =
        viewModelScope.launch(
            TripListLoadExceptionHandler(this, this, vehicleId, startDateTime, endDateTime),
            CoroutineStart.LAZY,
            VehicleTimelineLoader(false, this, null, this, vehicleId, startDateTime, endDateTime, vehicleId, startDateTime, endDateTime)
        )

    fun processTripDetailForTrip(selectedTripDetail: Trip) {
        // Detail work runs on Dispatchers.Default, off the main thread.
        viewModelScope.launch(Dispatchers.Default, block = TripDetailTask(this, selectedTripDetail, null))
    }

    fun performAction(onComplete: () -> Unit) {
        viewModelScope.launch(
            ViewModelExceptionHandler(this, this),
            CoroutineStart.DEFAULT,
            TripNotesSaver(true, this, null, this, onComplete)
        )
    }

    /** The trips list's loader flag. */
    val loaderCalled = app.trips.LoaderFlag()

    /** The last trips load, for the state card's retry button. */
    var currentAction: app.trips.PendingAction? = null

    /** A trip whose notes or type were edited in the list: kept with the unsaved changes. */
    fun updateTripNotes(trip: Trip) {
        _unsavedChanges.value = _unsavedChanges.value + (trip.tripId to trip)
        tripsById[trip.tripId] = trip
    }

    /**
     * A trip card's replay: loads the trip's recorded points (vehicle_trip_stats_fetch, see
     * updateTrip) and then runs [onComplete], which opens the replay screen.
     */
    fun fetchBulkTripsPaths(vehicleId: Int?, startTime: String?, endTime: String?, onComplete: () -> Any?) {
        loaderCalled.onUpdate(true)
        updateTrip(vehicleId, endTime, startTime) { onComplete() }
    }

    /* The names the day view (app.trips2) uses. */

    /** Whether trips are loading (= isLoading). */
    val loading: MutableLiveData<Boolean>
        get() = isLoading

    /** The shown trips (= trips), as the trip reset reads and posts them. */
    val tripList: MutableLiveData<List<Any>?>
        get() = trips
    val tripListData: MutableLiveData<List<Any>?>
        get() = trips

    /** The vehicle whose trips are shown (= selectedVehicle). */
    val fleetList: MutableStateFlow<FleetList?>
        get() = selectedVehicle

    /** Whether rows show their selection icon. */
    var selectionEnabled: Boolean = false

    /** Whether a trip row's action menu is open. */
    val tripActionsVisible = MutableLiveData(false)

    /** The running trips load, which the state card's retry may start again. */
    val loadJob: jobs.PersistentState?
        get() = selectedTripsResult?.let { job ->
            object : jobs.PersistentState {
                override fun isActive(): Boolean = job.isActive
                override fun start(): Boolean = job.start()
            }
        }

    /** A trip's recorded points (vehicle_trip_stats_fetch), then [onComplete] (the replay). */
    fun loadTrip(vehicleId: Int?, startTime: String?, endTime: String?, onComplete: () -> Unit) {
        updateTrip(vehicleId, endTime, startTime, onComplete)
    }

    /** A whole day's recorded points (the day header's button), then [onComplete] (the replay). */
    fun loadDayTrips(vehicleId: Int?, startDate: String?, endDate: String?, onComplete: () -> Unit) {
        updateTrip(vehicleId, endDate, startDate, onComplete)
    }
}
