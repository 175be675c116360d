/*
 * Saves edited notes by sending a copy of the trip with the new text to the trip list view model.
 */
package app.trips3

import com.syleno.enduser.data.trips.Trip

internal class TripListUiFunction(private val receiver: TripsTabFragment) : Function2<Trip, String, Unit> {
    override fun invoke(trip: Trip, notes: String) {
        with(receiver) {
            tripListViewModel.updateTripNotes(trip.copy(notes = notes))
        }
    }
}
