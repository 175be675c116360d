/*
 * Clears the status, type description and notes of one trip. The displayed list receives a cleared
 * copy at once, and pendingTripUpdates is adjusted against the saved copy held in tripsById.
 */
package app.trips

import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.data.trips.TripStatus
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.updateAndGet

class TripUpdateCoroutine(
    private val viewModel: TripListViewModel,
    private val trip: Trip
) : suspend (CoroutineScope) -> Unit {
    /** The form the day view launches; the continuation slot is unused. */
    constructor(viewModel: TripListViewModel, trip: Trip, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, trip)


    override suspend fun invoke(p1: CoroutineScope) {
        val existing: Trip? = viewModel.tripsById[trip.tripId]

        // Each Trip with the same tripId is replaced by the cleared copy, and the result reaches
        // observers asynchronously through postValue.
        val list = viewModel.tripList.value as List<Any?>?
        val updatedList: List<Any>? = list?.map {
            when (it) {
                is Trip -> if (it.tripId == trip.tripId) {
                    trip.copy(status = TripStatus(), typeDescription = null, notes = null)
                } else {
                    it
                }

                else -> Unit
            }
        }

        viewModel.tripListData.postValue(updatedList)

        // Example: a saved copy with notes but no status id makes this true, so a cleared copy is
        // queued; for a trip missing from tripsById all three checks see null and the pending
        // entry is removed.
        val hasExistingMetadata = existing?.status?.id != null ||
            existing?.typeDescription != null ||
            existing?.notes != null

        // Without saved status, type or notes the pending change is dropped; otherwise a cleared copy is queued
        if (!hasExistingMetadata) {
            viewModel.pendingTripUpdates.updateAndGet { current: Map<Long, Trip> ->
                current - trip.tripId
            }
        } else {
            // updateAndGet applies the change atomically, replacing an existing entry or adding a
            // new one.
            viewModel.pendingTripUpdates.updateAndGet { current: Map<Long, Trip> ->
                val cleared = trip.copy(status = TripStatus(), typeDescription = null, notes = null)
                if (current.containsKey(trip.tripId)) {
                    current.mapValues { if (it.key == trip.tripId) cleared else it.value }
                } else {
                    current + (trip.tripId to cleared)
                }
            }
        }
    }
}
