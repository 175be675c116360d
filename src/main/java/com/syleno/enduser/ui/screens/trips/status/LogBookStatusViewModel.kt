/*
 * Backs a logbook trip-type status screen by fetching the trip types once at creation and keeping
 * both the full list and a filtered copy for display. Search text pushed into searchSubject
 * filters the full list by exact, case-insensitive description and records whether any text is
 * present. Picking a type stores its id, copies its description into searchQuery and rewrites the
 * selected flag on the list items in place. The trip set through setSelectedTrip decides which
 * type is marked by default, but only if it is set before the fetch response arrives.
 */
package com.syleno.enduser.ui.screens.trips.status

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.syleno.enduser.data.trips.CustomTripTypeStatus
import com.syleno.enduser.network.apimodel.TripListModel
import com.syleno.enduser.ui.base.BaseViewModel

import repository.TripListRepository

import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import extensions.Analytics
import extensions.applySchedulers
import extensions.debounce

class LogBookStatusViewModel(
    private val mTripListRepository: TripListRepository,
    private val mApplication: Application,
) : BaseViewModel() {

    private val searchQuery = MutableLiveData<String>()
    val searchQueryLiveData: LiveData<String> = searchQuery

    private val selectedTrip = MutableLiveData<TripListModel.Trips?>()
    val selectedTripLiveData: LiveData<TripListModel.Trips?> = selectedTrip

    private val tripTypes = MutableLiveData<List<CustomTripTypeStatus>>(emptyList())
    private val filteredTripTypes = MutableLiveData<List<CustomTripTypeStatus>>(emptyList())
    val filteredTripTypesLiveData: LiveData<List<CustomTripTypeStatus>> = filteredTripTypes

    /**
     * Starts at 1 and is changed only by onTripTypeSelected; selectDefaultTripType never updates
     * it.
     */
    private val selectedTripTypeId = MutableLiveData<Int?>(1)
    val selectedTripTypeIdLiveData: LiveData<Int?> = selectedTripTypeId

    /**
     * Public so the view can push query text; setting searchQuery does not feed this subject, so
     * choosing a type does not refilter.
     */
    val searchSubject = PublishSubject.create<String>()
    val hasSearchText = MutableLiveData<Boolean?>(false)

    init {
        loadTripTypes()

        // Each query goes through the project's debounce extension with 100 before filtering, and
        // the subscription is added to disposeBag.
        searchSubject
            .debounce(100L)
            .subscribe { query ->
                filterTripTypes(query)
            }.addTo(disposeBag)
    }

    /**
     * A null or blank query restores the full list; otherwise only exact matches survive, e.g.
     * "work" keeps "Work" but drops "Work trip". hasSearchText is updated even when tripTypes
     * holds no value.
     */
    private fun filterTripTypes(query: String?) {
        tripTypes.value?.let { allTypes ->
            val filteredList = allTypes.filter {
                query.isNullOrBlank() || it.trip_description.equals(query ?: "", ignoreCase = true)
            }
            filteredTripTypes.value = filteredList
        }
        hasSearchText.value = !query.isNullOrBlank()
    }

    /**
     * If fetchTripTypes returns null, nothing runs: no progress dialog, no lists, no analytics.
     * Both the success and error callbacks hide the progress dialog.
     */
    private fun loadTripTypes() {
        mTripListRepository.fetchTripTypes()
            ?.applySchedulers()
            ?.doOnSubscribe { showProgressDialog() }
            ?.subscribe(
                { response ->
                    hideProgressDialog()
                    // Only errorCode 1 counts as success. A successful response with a null result
                    // leaves the lists unchanged but still logs "apisuccess".
                    if (response.errorCode == 1) {
                        response.result?.let {
                            tripTypes.value = it
                            // Both lists start with the same item instances, so a selected flag
                            // set on one shows in the other.
                            filteredTripTypes.value = it
                            selectDefaultTripType(it)
                        }
                        Analytics.logEvent(
                            mApplication,
                            "tripTypeStatus",
                            "apisuccess",
                            mapOf("apiName" to "custom_trip_type_status")
                        )
                    } else {
                        response.error?.let { setErrorMessage(it) }
                        Analytics.logEvent(
                            mApplication,
                            "tripTypeStatus",
                            "apifailed",
                            mapOf("apiName" to "custom_trip_type_status")
                        )
                    }
                },
                {
                    hideProgressDialog()
                    sendErrorMessage(it)
                    Analytics.logEvent(
                        mApplication,
                        "tripTypeStatus",
                        "apifailed",
                        mapOf("apiName" to "custom_trip_type_status")
                    )
                }
            )?.let { addToDisposeBag(it) }
    }

    /**
     * Matches on noteTypeIdForSaving, falling back to noteTypeId when that is null, and flags only
     * the first match. The flag is mutated in place, so no LiveData emits for it.
     */
    fun selectDefaultTripType(types: List<CustomTripTypeStatus>) {
        types.firstOrNull {
            it.client_trip_type_custom_id == (selectedTrip.value?.noteTypeIdForSaving ?: selectedTrip.value?.noteTypeId)
        }?.selected = true
    }

    fun onTripTypeSelected(noteType: CustomTripTypeStatus) {
        selectedTripTypeId.value = noteType.client_trip_type_custom_id
        // Looks the description up in the full list, so searchQuery becomes null if the id is not
        // found there.
        val selectedDescription = tripTypes.value?.find { it.client_trip_type_custom_id == noteType.client_trip_type_custom_id }?.trip_description
        searchQuery.value = selectedDescription

        // Update the `selected` property in both lists
        tripTypes.value?.forEach { it.selected = (it.client_trip_type_custom_id == noteType.client_trip_type_custom_id) }
        // The filtered items share the same instances as the full list, so this repeats the same
        // assignment. Neither LiveData emits for these flag changes.
        filteredTripTypes.value?.forEach { it.selected = (it.client_trip_type_custom_id == noteType.client_trip_type_custom_id) }
    }

    fun setSelectedTrip(trips: TripListModel.Trips) {
        selectedTrip.value = trips
    }

}
