package app.callbacks

import app.trips3.TripsTabFragment
import com.syleno.enduser.data.trips.Trip

/**
 * Screens' one-argument callbacks (the shrinker merged them); kind picks the screen.
 * - 15: the trips list gets the trip being classified with its chosen type (a Pair of the trip
 *   carrying the type, and the type): the row is updated and the edit kept for saving.
 */
class FragmentCallbacks(private val kind: Int, private val receiver: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            15 -> {
                val trip = (value as Pair<*, *>?)?.first as Trip? ?: return
                if (value.second == null) return
                (receiver as TripsTabFragment).tripListViewModel.updateTripNotes(trip)
            }
            else -> throw IllegalArgumentException("FragmentCallbacks kind $kind")
        }
    }
}
