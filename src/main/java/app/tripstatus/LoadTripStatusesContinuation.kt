/*
 * Loads the trip type statuses for the status screen, turns them into selectable rows and then
 * starts loading trips. A loading row is posted first. A non-empty result then replaces the view
 * model's status items, and the row whose id matches the current trip's status id is marked as
 * selected. A null list, or a non-empty list with no current trip, ends in an error or empty state
 * row. The analytics session call and the trips load job run on every path.
 */
package app.tripstatus

import app.format.ListAndNumberHelpers
import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.data.trips.TripStatus
import com.syleno.enduser.network.apimodel.trips.status.TripTypeStatusRes
import errors.ErrorStatus
import com.syleno.enduser.network.base.Status
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel
import ui.core.EnumNames

suspend fun loadTripStatuses(
    dialogHost: BaseViewModel,
    model: LogBookStatusViewModel,
    trip: Trip,
    showProgress: Boolean
) {
    if (showProgress) dialogHost.showProgressDialog()
    model.visibleItemsLiveData.postValue(listOf(ErrorStatus(Status.LOADING, null)))
    var listOfTripTypes: List<TripTypeStatusRes>? = null
    var success = false
    listOfTripTypes = model.tripsRepository.getTripTypeStatus()
    if (showProgress) dialogHost.hideProgressDialog()
    if (listOfTripTypes != null) {
        if (listOfTripTypes.isNotEmpty()) {
            model.statusItems.clear()
            // A row is selected only when its id equals the current trip's status id, so with no
            // current trip no row is selected.
            model.statusItems.addAll(listOfTripTypes.map { s: TripTypeStatusRes ->
                TripTypeStatusState(
                    TripStatus(
                        s.client_trip_type_custom_id,
                        s.trip_description
                    ), model.currentTrip?.status?.id == s.client_trip_type_custom_id
                )
            })
            model.visibleStatusItems = model.statusItems
            model.visibleItemsLiveData.value = model.statusItems
            val currentTrip = model.currentTrip
            if (currentTrip != null) {
                // Selecting the current trip's own status marks it active. For a non-empty list,
                // success is set only in this branch.
                model.selectStatus(
                    TripTypeStatusState(
                        currentTrip.status,
                        true
                    ), currentTrip
                )
                success = true
            }
        } else {
            model.visibleItemsLiveData.value = ListAndNumberHelpers.errorOrEmptyState(null)
            success = true
        }
    }
    // Reached for a null list, and also for a non-empty list with no current trip, where the
    // status rows just shown are replaced by the error or empty state.
    if (!success) {
        model.visibleItemsLiveData.value = ListAndNumberHelpers.errorOrEmptyState(null)
    }
    EnumNames.initFirebaseSession(
        "apiName",
        "custom_trip_type_status",
        model.application,
        "tripTypeStatus",
        "apisuccess"
    )
    model.tripsLoadJob = model.loadTrips(trip)
}
