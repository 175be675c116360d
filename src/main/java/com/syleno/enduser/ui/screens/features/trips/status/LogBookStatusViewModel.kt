/*
 * Loads the trip statuses, wraps each as an unselected TripTypeStatusState, and publishes them
 * through visibleItemsLiveData. While none are loaded, that list holds a single loading or failure
 * ErrorStatus. The selection lives in the items themselves: updateTrip and updateStatus first
 * unmark the selected item, then mark the match by status id with a copy. selectedStatus mirrors
 * the chosen status for bindings. Within this class, selectedStatusFlow is read only by updateTrip
 * and is reset by selectStatus. One instance is shared by the trips graph's screens.
 */
package com.syleno.enduser.ui.screens.features.trips.status

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.data.trips.TripStatus
import com.syleno.enduser.ui.base.BaseViewModel
import app.data.DataListener
import flows.bind
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import errors.ErrorStatus
import errors.Status
import app.tripstatus.TripTypeStatusState

class LogBookStatusViewModel(
    @JvmField val application: Application,
    private val mTripsRepository: DataListener
) : BaseViewModel() {

    val selectedStatus = MutableLiveData<TripStatus?>()
    val selectedStatusLiveData = selectedStatus
    val selectedStatusFlow = MutableStateFlow<TripStatus?>(null)
    val selectedStatusState = selectedStatusFlow

    private val statusItems = mutableListOf<TripTypeStatusState>()
    /**
     * After the first loaded updateTrip, this is the same list object as statusItems, so edits to
     * one show in the other.
     */
    private var visibleStatusItems: MutableList<TripTypeStatusState> = mutableListOf()

    @JvmField val visibleItemsLiveData = MutableLiveData<List<Any>>()
    val visibleItems = visibleItemsLiveData
    private val tripEventFlow = MutableSharedFlow<Unit>()

    var currentTrip: Trip? = null
    val isLoading = MutableLiveData(false)

    /**
     * Property initializers and init blocks run top to bottom, so this lazy job exists by the time
     * init starts it.
     */
    @JvmField var loadJob: Job = loadTrips(null)

    init {
        loadJob.start()
        tripEventFlow.bind(viewModelScope) { updateTrip(currentTrip) }
    }

    private val currentTripState: MutableStateFlow<Trip?> = MutableStateFlow(null)

    fun updateTrip(trip: Trip?) {
        if (trip != null) {
            currentTrip = trip
        }

        if (statusItems.isNotEmpty()) {
            val selectedIndex = statusItems.indexOfFirst { it.isSelected == true }
            if (selectedIndex != -1) {
                statusItems[selectedIndex] = TripTypeStatusState.copy(statusItems[selectedIndex], false)
            }

            // Example: with items A, B and C, B marked and the flow holding C's status, B is
            // unmarked above and C is marked here.
            selectedStatusFlow.value?.let { eventStatus ->
                val eventIndex =
                    statusItems.indexOfFirst { it.tripStatus?.id == eventStatus.id }
                if (eventIndex != -1) {
                    statusItems[eventIndex] = TripTypeStatusState.copy(statusItems[eventIndex], true)
                }
            }

            selectedStatus.value = selectedStatusFlow.value
            visibleStatusItems = statusItems
            visibleItemsLiveData.value = statusItems

            // A trip's own status then overrides that: selectStatus clears the flow and marks the
            // trip's status.
            trip?.let {
                selectStatus(
                    TripTypeStatusState(it.status, true),
                    it
                )
            }
        } else {
            visibleItemsLiveData.value = listOf(ErrorStatus(Status.LOADING, null, 0))
            // A load already running is not duplicated, and its own trip argument is the one
            // applied when it finishes. A finished or failed job is replaced, so a later call
            // retries.
            if (!loadJob.isActive) {
                loadJob = loadTrips(trip)
                loadJob.start()
            }
        }
    }

    /**
     * Matches items by status id. A status not in the list leaves nothing marked, yet still
     * becomes selectedStatus.
     */
    fun updateStatus(statusVM: TripTypeStatusState) {
        val updatedStatus = TripTypeStatusState.copy(statusVM, true)
        val currentSelectedIndex = statusItems.indexOfFirst { it.isSelected }
        if (currentSelectedIndex != -1) {
            statusItems[currentSelectedIndex] =
                TripTypeStatusState.copy(statusItems[currentSelectedIndex], false)
        }
        // When the two lists are the same object, the mark was already cleared above, so this
        // finds nothing.
        var visibleStatusItemSelectedIndex = visibleStatusItems.indexOfFirst { it.isSelected }
        if (visibleStatusItemSelectedIndex != -1) {
            visibleStatusItems[visibleStatusItemSelectedIndex] =
                TripTypeStatusState.copy(visibleStatusItems[visibleStatusItemSelectedIndex], false)
        }

        val index = statusItems.indexOfFirst { it.tripStatus?.id == updatedStatus.tripStatus?.id }
        if (index != -1) {
            statusItems[index] = updatedStatus
        }

        visibleStatusItemSelectedIndex = visibleStatusItems.indexOfFirst { it.tripStatus?.id == updatedStatus.tripStatus?.id }
        if (visibleStatusItemSelectedIndex != -1) {
            visibleStatusItems[visibleStatusItemSelectedIndex] = updatedStatus
        }

        selectedStatus.value = updatedStatus.tripStatus
        visibleItemsLiveData.value = visibleStatusItems
    }

    fun selectStatus(step: TripTypeStatusState, trip: Trip?) {
        selectedStatusFlow.value = null
        currentTripState.value = trip
        updateStatus(step)
    }

    // Created lazily; callers start the returned job themselves.
    fun loadTrips(trip: Trip?): Job = viewModelScope.launch(
        CoroutineExceptionHandler { _, error ->
            isLoading.postValue(false)
            // Uses postValue because the handler isn't guaranteed to run on the main thread.
            visibleItemsLiveData.postValue(listOf(ErrorStatus(Status.FAILURE, error, 0)))
        },
        CoroutineStart.LAZY
    ) {
        isLoading.value = true
        val statuses = mTripsRepository.getTripStatuses()
        // Cleared before refilling, so a reload replaces the list rather than appending to it.
        statusItems.clear()
        statuses.mapTo(statusItems) { TripTypeStatusState(it, false) }
        isLoading.value = false
        // The list is now non-empty unless the source returned nothing, so this normally takes
        // updateTrip's loaded branch. An empty result only shows the loading placeholder, since
        // this job is still active.
        updateTrip(trip)
    }

    /** The trip whose type is chosen next (the trips list opens this screen for it). */
    fun newTripState(trip: Trip) {
        // If statuses aren't loaded yet, updateTrip starts a load that applies this trip when it
        // is done.
        updateTrip(trip)
        currentTripFlow.value = trip
    }

    /** The trip being classified, as a flow (the trips list combines it with the chosen type). */
    val currentTripFlow: MutableStateFlow<Trip?> = MutableStateFlow(null)

    /** The chosen type, under the name the screen's binding reads (= selectedStatus). */
    val selectedStatusLiveStatus: MutableLiveData<TripStatus?>
        get() = selectedStatus

    /** The chosen type, as the save button's analytics read it (= selectedStatus). */
    val currentStatus: MutableLiveData<TripStatus?>
        get() = selectedStatus
}
