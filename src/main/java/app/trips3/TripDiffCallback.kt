/*
 * Tells a list diff when two entries are the same trip, by trip id, and when that trip's shown
 * fields are unchanged; both checks return false unless both entries are Trip.
 */
package app.trips3

import app.ui.screenactions.AdapterDiffBase

import com.syleno.enduser.data.trips.Trip

class TripDiffCallback : AdapterDiffBase(Any::class) {
    override fun contentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is Trip && newItem is Trip &&
                oldItem.startTime == newItem.startTime &&
                oldItem.endTime == newItem.endTime &&
                oldItem.status.id == newItem.status.id &&
                oldItem.status.description?.isSameContent(newItem.status.description) == true &&
                oldItem.typeDescription == newItem.typeDescription &&
                oldItem.notes == newItem.notes
    }

    override fun itemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is Trip && newItem is Trip && oldItem.tripId == newItem.tripId
    }
}
