/*
 * Holds the state behind a trip list screen: the fleet vehicles whose trips may be shown, the
 * selected tab and date range with their display texts, the flattened trips, and the trip notes
 * waiting to be saved. Trip lists come from TripListRepository, either as LiveData returned by
 * loadVehicleTrips or through fetchTripList, whose result is checked by errorCode and published to
 * getTripListModel. Notes follow a set order: updateTripNote keeps each edited trip in savedTrips,
 * saveTripNotes sends trips to the repository, and a success response empties that pending list
 * through clearPendingNotes. Search text pushed into vehicleSearchSubject reaches getSearchQuery
 * after debounceMillis(100L).
 */
package com.syleno.enduser.ui.screens.trips

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.trips.SaveTripDetails
import com.syleno.enduser.network.apimodel.FleetVehicleModel
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.apimodel.TripListModel
import com.syleno.enduser.network.apimodel.TripsResponse
import com.syleno.enduser.network.apimodel.VehicleTripModel
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import trips.TripListRepository
import util.Analytics
import util.ClickDebouncer
import util.Logger
import util.applySchedulers
import util.debounceMillis
import util.replaceFirstMatching
import util.subscribeWithCallbacks
import util.toDisplayDate
import y0.d_2
import io.reactivex.rxkotlin.addTo

class TripListViewModel(mApplication: Application, mTripListRepository: TripListRepository) : BaseViewModel() {
    private val application = mApplication
    private val tripListRepository = mTripListRepository

    private val tabPosition = MutableLiveData(0)
    private val tabPositionData: LiveData<Int> = tabPosition

    private val dateRange = MutableLiveData<d_2<Date, Date>>()
    private val dateRangeData: LiveData<d_2<Date, Date>> = dateRange

    private val trips = MutableLiveData<List<TripListModel.Trips>>()
    private val tripsData: LiveData<List<TripListModel.Trips>> = trips
    private val fromDateText = MutableLiveData<String>()
    private val fromDateTextData: LiveData<String> = fromDateText
    private val toDateText = MutableLiveData<String>()
    private val toDateTextData: LiveData<String> = toDateText

    private var tripsSubscription: Disposable? = null
    private val vehicleSearchSubject: PublishSubject<String> = PublishSubject.create()
    private val searchQuery = MutableLiveData<String>()
    private val searchQueryData: LiveData<String> = searchQuery

    /**
     * Starts as an empty list, so observers get an empty list, not null, when DataHelper has no
     * fleet data or loadFleetList throws.
     */
    private val fleetList = MutableLiveData<ArrayList<FleetVehicleModel.FleetList>>(ArrayList())
    private val fleetListData: LiveData<ArrayList<FleetVehicleModel.FleetList>> = fleetList
    private val fleetLoading = MutableLiveData(false)
    private val loadingState = MutableLiveData(true)
    private val loadingStateData: LiveData<Boolean> = loadingState

    /**
     * Trips whose note edits are not yet saved; it starts empty rather than null, because
     * updateTripNote returns early when the value is null.
     */
    private val savedTrips = MutableLiveData<List<TripListModel.Trips>>(emptyList())
    private val savedTripsData: LiveData<List<TripListModel.Trips>> = savedTrips

    private var saveResponse = MutableLiveData<NewBaseResponse<List<TripsResponse>>>()
    private var notesEdited: Boolean = false

    /**
     * The selected year, month and day start as the date when the view model is built; they are
     * plain fields, so changing them notifies no observer.
     */
    private val calendar = Calendar.getInstance()
    private var selectedYear = calendar[Calendar.YEAR]
    private var selectedMonth: Int = calendar[Calendar.MONTH]
    private var selectedDay: Int = calendar[Calendar.DAY_OF_MONTH]

    init {
        loadFleetList()

        // Each search string is written to searchQuery only after passing debounceMillis(100L); an
        // error is logged instead of being thrown.
        val searchSubscription = vehicleSearchSubject.debounceMillis(100L).subscribe({
            postVehicleSearchQuery(it)
        }, {
            logError(it)
        })
        searchSubscription.addTo(disposeBag)
    }

    private fun loadFleetList() {

        try {
            // The vehicles are copied into a new list, so removing hidden ones does not change the
            // list held by DataHelper; if the model or its data is null, fleetList keeps its empty
            // value.
            DataHelper.getInstance().fleetListModel?.data?.let { data ->
                val fleetListFiltered: ArrayList<FleetVehicleModel.FleetList> = ArrayList()
                fleetListFiltered.addAll(data.fleetlist)

                //Filter out vehicles not allowed to show trips
                fleetListFiltered.removeAll {
                    it.hide_trips == true
                }

                fleetList.value = fleetListFiltered
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    private fun postVehicleSearchQuery(it: String) {
        searchQuery.value = it
    }

    private fun logError(e: Throwable) {
        ClickDebouncer.logError(e)
    }

    fun getVehicleSearchSubject(): PublishSubject<String> {
        return vehicleSearchSubject
    }

    fun getFromDateText(): LiveData<String> {
        return fromDateTextData
    }

    val vehicleTrips: MutableLiveData<List<VehicleTripModel.Result>>
        get() = tripListRepository.getVehicleTrips()

    private val tripListModel = MutableLiveData<TripListModel>()
    fun getTripListModel(): LiveData<TripListModel> {
        return tripListModel
    }

    /**
     * Joins the trips of every result into one list and publishes it to trips. A null input gives
     * an empty list and results with null trips are skipped; for example, results holding 2 and 3
     * trips give 5.
     */
    fun flattenTrips(it: List<TripListModel.Result>?): List<TripListModel.Trips> {
        val tripsList: ArrayList<TripListModel.Trips> = ArrayList()
        for (vehicleTrip in it ?: emptyList()) {
            vehicleTrip.trips?.let { tripsList.addAll(it) }
        }
        trips.value = tripsList
        return tripsList
    }

    fun getTrips(): LiveData<List<TripListModel.Trips>> {
        return tripsData
    }

    fun getSavedTrips(): LiveData<List<TripListModel.Trips>> {
        return savedTripsData
    }

    fun getSearchQuery(): LiveData<String> {
        return searchQueryData
    }

    /**
     * The dialog is shown before the request; after that the repository's loading callback shows
     * or hides it, and its error text goes to setErrorMessage.
     */
    fun loadVehicleTrips(
        offset: Int?,
        startTime: String?,
        endTime: String?
    ): MutableLiveData<List<VehicleTripModel.Result>> {
        showProgressDialog()

        return tripListRepository.loadVehicleTrips(
            offset = offset,
            startTime = startTime,
            endTime = endTime,
            onLoadingResponse = {
                when (it) {
                    true -> {
                        showProgressDialog()
                    }
                    else -> {
                        hideProgressDialog()
                    }
                }
            },
            onErrorResponse = {
                setErrorMessage(message = it)
            }
        )
    }

    fun fetchTripList(
        offset: Int?,
        startTime: String?,
        endTime: String?,
    ) {
        showProgressDialog()
        // The earlier subscription is disposed before it is replaced, so a slower, older request
        // cannot deliver its result after a newer one.
        tripsSubscription?.dispose()
        tripsSubscription = tripListRepository.fetchTripList(
            offset = offset,
            startTime = startTime,
            endTime = endTime
        )
            .o(io.reactivex.schedulers.Schedulers.io())
            .g { showProgressOnSubscribe(it) }
            .s(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .q({ handleTripListResponse(it) }, { handleTripListError(it) })
        tripsSubscription?.addTo(disposeBag)
    }

    /**
     * errorCode 1 publishes the model and 101 publishes null; any other code shows the response's
     * error text if there is one. A null response falls to that last branch and shows nothing.
     */
    private fun handleTripListResponse(it: TripListModel?) {
        hideProgressDialog()
        when (it?.errorCode) {
            1 -> {
                tripListModel.value = it
            }
            101 -> {
                tripListModel.value = null
            }
            else -> {
                it?.error?.let { setErrorMessage(it) }
            }
        }
    }

    private fun handleTripListError(e: Throwable) {
        hideProgressDialog()
        sendErrorMessage(e)
    }

    private fun showProgressOnSubscribe(disposable: Disposable) {
        showProgressDialog()
    }

    fun getDateRange(): LiveData<d_2<Date, Date>> {
        return dateRangeData
    }

    fun getLoadingState(): LiveData<Boolean> {
        return loadingStateData
    }

    fun getToDateText(): LiveData<String> {
        return toDateTextData
    }

    fun getFleetList(): LiveData<ArrayList<FleetVehicleModel.FleetList>> {
        return fleetListData
    }

    fun getFleetLoading(): MutableLiveData<Boolean> {
        return fleetLoading
    }

    fun getTabPosition(): LiveData<Int> {
        return tabPositionData
    }

    fun getSelectedDay(): Int = selectedDay

    fun getSelectedMonth(): Int = selectedMonth

    fun getSelectedYear(): Int = selectedYear

    fun isNotesEdited(): Boolean = notesEdited

    /**
     * Both display texts are derived from the new range: fromDateText from its a and toDateText
     * from its b.
     */
    fun setDateRange(value: d_2<Date, Date>) {
        dateRange.value = value
        fromDateText.value = value.a.toDisplayDate(application)
        toDateText.value = value.b.toDisplayDate(application)
    }

    fun setLoadingState(value: Boolean) {
        loadingState.value = value
    }

    fun setSelectedTab(value: Int) {
        tabPosition.value = value
    }

    /**
     * Note Saving
     * */
    fun getSaveResponse(): MutableLiveData<NewBaseResponse<List<TripsResponse>>> {
        return saveResponse
    }

    /**
     * A blank note is stored as null, and a trip without a type to save takes its current
     * noteTypeId. Because && binds tighter than ||, the trip stays pending when it has a new extra
     * note and a type, or when its type changed. For example, extraNotes "a", note "b" and type 3
     * add or replace the trip; a blank note with an unchanged type removes it.
     */
    fun updateTripNote(trip: TripListModel.Trips, note: String) {
        trip.extraNotesForSaving = if (note.isBlank()) null else note
        if (trip.noteTypeIdForSaving == null) {
            trip.noteTypeIdForSaving = trip.noteTypeId
        }

        var pendingTripsList = savedTrips.value?.toMutableList() ?: return
        if (trip.extraNotesForSaving != null && trip.extraNotes != trip.extraNotesForSaving && trip.noteTypeIdForSaving != null ||
            (trip.noteTypeId != trip.noteTypeIdForSaving)
        ) {
            if (pendingTripsList.any { it.tripId == trip.tripId }) {
                pendingTripsList = pendingTripsList.replaceFirstMatching(trip) { it.tripId == trip.tripId } // Replace the existing item
            } else
                pendingTripsList.add(trip) // Add the new item
        } else
            pendingTripsList.removeAll { it.tripId == trip.tripId }

        savedTrips.value = pendingTripsList
    }

    /**
     * Only trips that are still in trips and also pending have their saved note and type cleared;
     * then the pending list is emptied.
     */
    fun clearPendingNotes() {
        val pendingTrips = savedTrips.value ?: return

        trips.value?.filter { trip ->
            pendingTrips.any { it.tripId == trip.tripId }
        }?.map {
            it.notesForSaving = null
            it.noteTypeIdForSaving = null
        }

        // Clear the pending trips list after clearing notes
        savedTrips.value = emptyList()
    }

    /**
     * Each trip becomes one SaveTripDetails: a missing type is sent as "0", a missing note falls
     * back to the trip's own notes, then to "", and the action is always "Save". noteAction only
     * selects the failure message.
     */
    fun saveTripNotes(trips: List<TripListModel.Trips>, noteAction: String) {
        val requestParams = ArrayList<SaveTripDetails>()
        trips.forEach {
            val params = SaveTripDetails(
                "${it.vehicleId}",
                it.startTime ?: "",
                it.endTime ?: "",
                it.noteTypeIdForSaving?.toString() ?: "0",
                it.notesForSaving?.toString() ?: it.notes ?: "",
                it.extraNotesForSaving ?: "",
                "Save"
            )
            requestParams.add(params)
        }

        tripListRepository.saveTripNotes(requestParams)
            .applySchedulers()
            .subscribeWithCallbacks(
                {
                    // The first callback receives the request's Disposable, which is added to
                    // disposeBag, and shows progress; the second callback hides it.
                    it.addTo(disposeBag)
                    showProgressDialog()
                },
                { hideProgressDialog() },
                {
                    when (it.errorCode) {
                        1 -> {
                            clearPendingNotes()
                            saveResponse.value = it

                            // One analytics event is logged for each trip that was sent.
                            requestParams.forEach {
                                Analytics.logEvent(
                                    application,
                                    "saveTripNoteType",
                                    "apisuccess"
                                )
                            }
                        }
                        101 -> {
                            saveResponse.value = null
                        }
                        else -> {
                            it.error?.let { setErrorMessage(it) }
                        }
                    }
                },
                {
                    ClickDebouncer.logError(it)
                    updateNoteFailure(noteAction)
                }
            )
    }

    /**
     * Returns true only when the first result's first out_message equals "Success", ignoring case;
     * every other case, including an error or a null response, returns false.
     */
    fun isSuccessResponse(it: NewBaseResponse<List<TripsResponse>>?): Boolean {
        it?.result?.firstOrNull()?.results?.firstOrNull()?.out_message?.let {
            if (it.equals("Success", true))
                return true
        } ?: it?.error?.let {
            return false
        }
        return false
    }

    fun setNotesEdited(value: Boolean) {
        notesEdited = value
    }
    fun setSelectedYear(value: Int) {
        selectedYear = value
    }

    fun setSelectedMonth(value: Int) {
        selectedMonth = value
    }

    fun setSelectedDay(value: Int) {
        selectedDay = value
    }

    /**
     * An action other than "Save", "Update" or "Delete" shows no message.
     */
    private fun updateNoteFailure(noteAction: String) {
        when (noteAction) {
            "Save" -> setErrorMessage(message = R.string.Failed_to_save_notes)
            "Update" -> setErrorMessage(message = R.string.Failed_to_update_notes)
            "Delete" -> setErrorMessage(message = R.string.Failed_to_delete_notes)
        }
    }

    @SuppressLint("Unused")
    fun onToggleChanged(view: View, switchStatus: Boolean) {
        // postValue is used instead of setting value, so this may be called off the main thread.
        fleetLoading.postValue(switchStatus)
    }

    /**
     * An empty query returns all of DataHelper's vehicles. Any other query keeps only vehicles in
     * fleetList whose registration matches it fully, ignoring case, so "ab12" matches "AB12" but
     * not "AB123". Hidden vehicles are removed in both cases.
     */
    fun filterFleetList(filterQuery: String): ArrayList<FleetVehicleModel.FleetList> {
        val filteredList = ArrayList<FleetVehicleModel.FleetList>()
        if (TextUtils.isEmpty(filterQuery)) {
            DataHelper.getInstance().fleetListModel?.data?.fleetlist?.let {
                filteredList.addAll(it)
            }
        } else {
            fleetList.value?.asSequence()?.filter {
                it.registration?.equals(filterQuery, true) ?: false
            }?.let { filteredList.addAll(it) }
        }

        //Filter out vehicles not allowed to show trips
        filteredList.removeAll {
            it.hide_trips == true
        }

        return filteredList
    }
}
