/*
 * Runs the daily trip map feature of the home screen. A repeating coroutine fetches trip events
 * for the chosen vehicle every 20 seconds, writes the map data into HomeViewModel.uiState and
 * exposes the trip button state as tripBtnState. fetchEvents starts the loop, and stopFetchEvents
 * cancels it and clears the shared fields; both are reached from handleDailyTripClickAction.
 * AirplaneModeReceiver.airplaneModeFlow and the ON_START/ON_STOP lifecycle events pause and resume
 * the loop through isPaused. dailyTripViewModelInit launches the collectors that copy map data
 * into uiState and react to that flow.
 */
package com.syleno.enduser.ui.screens.home.homeviewmodel_scopes

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.trips.charts.Disabled
import app.trips.charts.Failed
import app.trips.charts.Idle
import app.trips.charts.Loading
import app.trips.charts.OnState
import app.trips.charts.Ok
import app.trips.charts.TripBtnState
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.data.trips.CTMapTripData
import com.syleno.enduser.ui.screens.home.EventViewSource
import com.syleno.enduser.ui.screens.home.HomeViewModel
import com.syleno.enduser.ui.screens.home.getEventsActivityList
import com.syleno.mantelematics.R
import receiver.connectivity.AirplaneModeReceiver
import app.data.DataListener
import app.data.TripEvents
import infodialog.InfoDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import app.common.ResourceStrings.getStringRef

/*
 * Holds the daily trip functions of the home view model.
 */
class HomeViewModelDailyTrip(private val viewModel: HomeViewModel, private val mTripsRepository: DataListener) :
    LifecycleEventObserver {
    /**
     * Outer loop from startFetching. When it completes, its completion handler resets the button
     * and clears the map data.
     */
    private var fetchEventsLoopJob: Job? = null
    /**
     * The single fetch in flight. The loop launches a new one only when this is null or no longer
     * active.
     */
    private var fetchEventsJob: Job? = null
    val tripBtnState = MutableStateFlow<TripBtnState>(Disabled)
    /**
     * The last result from the repository, passed back on the next getEventsActivityList call.
     */
    private var originalData: TripEvents? = null
    /**
     * Counts launches since the last success. It is incremented at the start of each fetch and
     * reset to 0 only after a result arrives.
     */
    private var retry: Int = 0
    private val loadEventActivityList = MutableStateFlow<CTMapTripData?>(null)
    /**
     * The lastTS of the latest result, passed as lastDate to the next fetch.
     */
    private var lastFetchTime: String? = null
    private var isPaused: Boolean = false
    /**
     * Overwritten by the tripBtnState collector with each emitted state, and put back by
     * resumeBtnStates.
     */
    private var previousValidState: TripBtnState = tripBtnState.value
    private val maxAutoRetries = 3
    /**
     * The time placed in every OnState built here; it is updated on failure and after each
     * successful fetch.
     */
    private var fetchStartTime: Long = 0L
    val DAILYTRIP_EMPTY_DIALOG = "DAILYTRIP_EMPTY_DIALOG"

    private fun loadEventActivityList(
        vm: HomeViewModel, vehicleId: Int, lastDate: String?
    ): Job {
        // Runs when a fetch throws. Example with map data already loaded: failures at retry 1, 2
        // and 3 show Failed, and the fourth (4 > 3) reports the error and stops the whole loop.
        // With no map data yet, the first failure that is not a host lookup error stops it.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->

            fetchStartTime = System.currentTimeMillis()
            // A host lookup failure neither shows Failed nor stops the loop. It only sets OnState
            // with Ok, and only while airplaneModeFlow is false.
            if (e is InternalException.UnknownHostException) {
                if (!AirplaneModeReceiver.airplaneModeFlow.value) {
                    tripBtnState.value = OnState(fetchStartTime, Ok.INSTANCE)
                }
            } else if (retry > maxAutoRetries || loadEventActivityList.value == null) {
                vm.sendErrorMessageV2(e)
                stopFetchEvents()
            } else
                tripBtnState.value = OnState(fetchStartTime, Failed())
        }

        return vm.viewModelScope.launch(coroutineExceptionHandler) {
            retry++
            if (fetchEventsJob?.isCompleted == false)
                tripBtnState.value = Loading

            val tripEvents = mTripsRepository.getEventsActivityList(
                vehicleId, lastDate, originalData
            )
            originalData = tripEvents
            retry = 0

            // fetchEventsJob is null after stopFetchEvents, so this check is false and a fetch
            // that finishes after a stop changes nothing.
            if (fetchEventsJob?.isCompleted == false) {
                lastFetchTime = tripEvents?.lastTS
                // With no timestamp the trip stays marked on, with an empty CTMapTripData in place
                // of map data.
                if (tripEvents?.lastTS == null)
                    vm.uiState.apply {
                        value = value.copy(fleetUnitOptions = value.fleetUnitOptions?.copy(
                                trip = true,
                                ctMapTripData = CTMapTripData(null, emptyList(), null)))
                    }
                else {
                    loadEventActivityList.value = tripEvents.mapData

                    // Flips autoFocus after each result; a null autoFocus counts as true and
                    // becomes false. A StateFlow does not re-emit a value equal to its current
                    // one, so unchanged mapData reaches no collector while autoFocus still flips.
                    if (tripEvents.mapData == loadEventActivityList.value)
                        viewModel.autoFocus.value = !(viewModel.autoFocus.value ?: true)
                }
            }
        }
    }

    /*
     * functions for auto/manual pause and resume
     */
    private fun pauseFetchEvents() {
        // While isPaused is set, startFetching skips fetching and checks again every second.
        isPaused = true
        // The button changes only when the flow is false: an active OnState keeps its time and
        // gets Ok, and any other state goes to Idle through tripBtnExit.
        if (!AirplaneModeReceiver.airplaneModeFlow.value) {
            if (tripBtnState.value is OnState) {
                tripBtnState.value = OnState(fetchStartTime, Ok.INSTANCE)
            } else
                tripBtnExit()
        }
    }

    private fun resumeBtnStates() {
        // resume the active state otherwise btn state remains as it is
        if (tripBtnState.value is OnState) {
            // An Ok marker while the flow is true becomes a plain OnState. Otherwise the state
            // held in previousValidState is put back.
            if (((tripBtnState.value as OnState).errorWarn is Ok) && AirplaneModeReceiver.airplaneModeFlow.value)
                tripBtnState.value = OnState(fetchStartTime, null)
            else
                tripBtnState.value = previousValidState
        } else if (tripBtnState.value is Loading) {
            tripBtnState.value = Loading
        } else if (!AirplaneModeReceiver.airplaneModeFlow.value) {
            tripBtnState.value = Idle.INSTANCE
        } else {
            tripBtnState.value = Disabled
        }
    }

    private fun resumeFetchEvents() {
        // Only a true flow clears the pause. With a false flow, ON_START recomputes the button
        // state but the loop stays paused.
        if (AirplaneModeReceiver.airplaneModeFlow.value) {
            isPaused = false
        }
        resumeBtnStates()
    }

    /*
     * start fetching every 20 sec
     */
    private fun startFetching(vehicleId: Int) = viewModel.viewModelScope.launch {
        if (!isActive) return@launch

        while (true) {
            if (isPaused) {
                delay(1000) // Small delay to check for resume pause
                continue // Skip execution if paused
            }

            // Only one fetch runs at a time. joinAll waits for it, so the 20-second delay counts
            // from the end of the fetch.
            if (fetchEventsJob == null || fetchEventsJob?.isActive == false) {
                fetchEventsJob = loadEventActivityList(viewModel, vehicleId, lastFetchTime)
                fetchEventsJob?.invokeOnCompletion {
                    // If the loop is gone (stopped or reset), the button exits and the data is
                    // cleared. After a success (null cause) the button becomes a new OnState with
                    // the current time. A failed or cancelled fetch keeps the state set by the
                    // exception handler.
                    if (fetchEventsLoopJob == null || fetchEventsLoopJob?.isActive == false) {
                        tripBtnExit()
                        loadEventActivityList.value = null
                    } else if (it == null) {
                        fetchStartTime = System.currentTimeMillis()
                        previousValidState = OnState(fetchStartTime, null)
                        tripBtnState.value = previousValidState
                    }

                }
                fetchEventsJob?.let { joinAll(it) }
            }
            delay(20_000)  // Wait 20 seconds before next cycle

            // The loop ends only through cancellation.
            if (!isActive) return@launch
        }
    }

    /*
     * not ready while loading and no data has arrived yet
     */
    fun isReady(): Boolean = tripBtnState.value !is Loading || loadEventActivityList.value != null

    private fun fetchEvents() {
        // Starts only when airplaneModeFlow is true and no loop exists, so repeated clicks cannot
        // start a second loop.
        if (AirplaneModeReceiver.airplaneModeFlow.value && fetchEventsLoopJob == null) {
            viewModel._resetBtnState.value = 8

            viewModel.uiState.apply {
                value = value.copy(fleetUnitOptions = value.fleetUnitOptions?.copy(trip = true,
                        selectedItemChange = true, ctMapTripData = null), false)
            }

            // Uses the id of the first element of chosenVehicle. If the vehicle or its id is null,
            // no loop starts and fetchEventsLoopJob stays null, though uiState already marks the
            // trip on.
            fetchEventsLoopJob = viewModel.chosenVehicle.value?.first?.let {
                it.id?.let { id ->
                    startFetching(id.toInt())
                }
            }.also {
                // Whenever the loop ends, including by cancellation, the button resets and the map
                // data is cleared.
                it?.invokeOnCompletion {
                    tripBtnExit()
                    loadEventActivityList.value = null
                }
            }
        }
    }

    /**
     * Idle when the flow is false, Disabled when it is true.
     */
    private fun tripBtnExit() = if (!AirplaneModeReceiver.airplaneModeFlow.value) {
        tripBtnState.value = Idle.INSTANCE
    } else {
        tripBtnState.value = Disabled
    }

    /*
    * stops any trip fetching task
    */
    fun stopFetchEvents() {
        fetchEventsJob?.cancel()
        // this will automatically calls the invokeONCompletion listener on it
        if (fetchEventsLoopJob != null)
            fetchEventsLoopJob?.cancel()
        else {
            // With no loop job, the exit and data clearing that its completion handler would do
            // are done here directly.
            tripBtnExit()
            loadEventActivityList.value = null
        }

        // Clears the job references so the next fetchEvents passes its null check.
        initResetValues()
        // updating the value even if the loopJob is null
        viewModel.uiState.apply {
            value = value.copy(fleetUnitOptions = value.fleetUnitOptions?.copy(trip = false,
                    selectedItemChange = true, ctMapTripData = null))
        }
    }

    private fun initResetValues() {
        fetchEventsJob = null
        fetchEventsLoopJob = null
        lastFetchTime = null
        isPaused = false
        retry = 0
        fetchStartTime = 0L
    }

    /**
     * The dialog is configured after show2 returns it. It does not cancel on its own and has one
     * close button, set as the second button.
     */
    fun dailyTripEmptyDialog(manager: FragmentManager): InfoDialog =
        InfoDialog().show2(manager, DAILYTRIP_EMPTY_DIALOG).apply {
            setTitle(getStringRef(R.string.global_daily_trip, null))
            putDefaultStyle()
            setAutoCancel(false)
            setMessage(getStringRef(R.string.home_dailytrip_empty_data_msg, null))
            setSecondButtonText(getStringRef(R.string.lbl_close, null))
            setBtnsAllCaps(true)
        }

    fun dailyTripViewModelInit() {
        initResetValues()

        // Each call adds three more collectors to viewModelScope.
        viewModel.viewModelScope.launch {
            loadEventActivityList.collectLatest { data ->
                data?.let {
                    viewModel.uiState.apply {
                        value = value.copy(fleetUnitOptions = value.fleetUnitOptions?.copy(
                                ctMapTripData = data))
                    }
                }
            }
        }

        viewModel.viewModelScope.launch {
            tripBtnState.collectLatest {
                previousValidState = it
            }
        }

        viewModel.viewModelScope.launch {
            AirplaneModeReceiver.airplaneModeFlow.collectLatest {
                // The loop follows this flow as well as the lifecycle.
                if (it) resumeFetchEvents()
                else pauseFetchEvents()
            }
        }
    }

    fun handleDailyTripClickAction(eventSource: EventViewSource) {
        when (eventSource) {
            EventViewSource.HOME_SCREEN -> {
                // On the home screen the click toggles: an active trip view hides geofences and
                // POIs and stops fetching, otherwise fetching starts.
                if (viewModel.uiState.value.fleetUnitOptions?.trip == true) {
                    viewModel.showGeoFences.value = false
                    viewModel.showPoi.value = false
                    viewModel._resetBtnState.value = 8
                    viewModel.dailyTrip.stopFetchEvents()
                } else {
                    viewModel.dailyTrip.fetchEvents()
                }
            }

            EventViewSource.HOME_BOTTOMSHEET -> {
                if (viewModel.uiState.value.fleetUnitOptions?.trip == true) {
                    // From the bottom sheet, an active trip only closes the vehicle details, and
                    // fetching goes on.
                    viewModel.openVehicleDetails.value = false
                } else {
                    viewModel.dailyTrip.fetchEvents()
                }
            }
            else -> {}
        }
    }

    /**
     * Uses the same resume and pause paths as the airplaneModeFlow changes; other events are
     * ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> resumeFetchEvents()
            Lifecycle.Event.ON_STOP -> pauseFetchEvents()
            else -> {}
        }
    }

}
